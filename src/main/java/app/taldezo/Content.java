package app.taldezo;

/**
 * The image of an in-app message: its url (value), required.
 */
public final class Content {

  public final String value;

  public Content(String value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Content)) {
      return false;
    }
    return value.equals(((Content) o).value);
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }
}
