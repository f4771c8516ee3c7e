package filling;

/** The autofill content type of a text field; there is one instance. */
public final class TextContent {
    public static final TextContent instance = new TextContent();

    private TextContent() {
    }

    @Override
    public String toString() {
        return "TextContent";
    }
}
