/*
 * Immutable pair of a label and its contact kind, with no behaviour.
 */
package app.data;

import app.message.ContactType;

public final class TypedValue2 {

  public final String label;
  public final ContactType kind;

  public TypedValue2(String label, ContactType kind){
    this.label = label;
    this.kind = kind;
  }
}
