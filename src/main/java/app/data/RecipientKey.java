/*
 * Identifies a recipient by session plus label, email and token, for use as an equality or hash
 * key.
 */
package app.data;

import java.util.Objects;

import app.message.Address2;

public final class RecipientKey {

  public final Address2 session;
  public String email;
  public String token;
  public String label;
  public String phone;

  public RecipientKey(Address2 session){
    this.session = session;
  }

  @Override
  public final boolean equals(Object o){
    if(this == o) return true;
    if(o == null || getClass() != o.getClass()) return false;
    RecipientKey k = (RecipientKey)o;
    // Phone takes no part in equality or hashing, so two keys that differ only in phone are equal.
    // Changing label, email or token while the key sits in a hash map or set changes its hash.
    return Objects.equals(session, k.session)
      && Objects.equals(label, k.label)
      && Objects.equals(email, k.email)
      && Objects.equals(token, k.token);
  }

  @Override
  public final int hashCode(){
    return Objects.hash(session, label, email, token);
  }
}
