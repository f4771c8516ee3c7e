/*
 * Text with an optional language code, compared by value on both fields.
 */
package app.taldezo;

public final class TextPair {

  public final String langCode;

  public final String text;

  public TextPair(String langCode, String text) {
    this.langCode = langCode;
    this.text = text;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TextPair)) {
      return false;
    }
    TextPair that = (TextPair) o;
    String thatLanguageCode = that.langCode;
    int thisHashCode = this.hashCode();
    int thatHashCode = that.hashCode();
    if (thisHashCode != thatHashCode) {
      return false;
    }

    // Most mismatches are already rejected by the hash check: TextPair(null, "Hi") and
    // TextPair("en", "Hi") differ by "en".hashCode() in the sum.
    if ((this.langCode == null && thatLanguageCode != null)
        || (this.langCode != null && !this.langCode.equals(thatLanguageCode))) {
      return false;
    }

    // text must be set; it is dereferenced here and in hashCode without a null check.
    return this.text.equals(that.text);
  }

  @Override
  public int hashCode() {
    int hash = 0;
    hash += text.hashCode();
    // A null langCode adds nothing, so only text contributes.
    if (langCode != null) {
      hash += langCode.hashCode();
    }
    return hash;
  }
}
