package app.text;

/** One piece of a joined text; it prints as its text. */
public final class TextToken {
    public final String text;

    public TextToken(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
