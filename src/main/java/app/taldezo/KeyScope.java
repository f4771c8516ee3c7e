/*
 * Pairs a TextPair key with a scope string and gives them value equality: hash codes are compared
 * first, then the key and the scope.
 */
package app.taldezo;

public final class KeyScope {

  public final TextPair key;

  public final String scope;

  public KeyScope(TextPair key, String scope) {
    this.key = key;
    this.scope = scope;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof KeyScope)) {
      return false;
    }
    KeyScope that = (KeyScope) o;
    int thisHashCode = this.hashCode();
    int thatHashCode = that.hashCode();
    if (thisHashCode != thatHashCode) {
      return false;
    }
    // Neither field is null-checked here or in hashCode, so both must be set.
    if (!this.key.equals(that.key)) {
      return false;
    }
    return this.scope.equals(that.scope);
  }

  @Override
  public int hashCode() {
    int hash = 0;
    hash += key.hashCode();
    hash += scope.hashCode();
    return hash;
  }
}
