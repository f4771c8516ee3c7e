package app.text;

import java.util.Objects;

/** A piece of text used as a key when texts are grouped; two fragments with the same text are equal. */
public final class TextFragment {
    public final String text;

    public TextFragment(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextFragment && Objects.equals(((TextFragment) other).text, text);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(text);
    }

    @Override
    public String toString() {
        return text;
    }
}
