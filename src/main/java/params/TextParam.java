package params;

/**
 * One parameter of an analytics event: its value and which parameter it is (kind).
 */
public final class TextParam {
    public final String text;
    public final int kind;

    public TextParam(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "TextParam(" + kind + ", " + text + ")";
    }
}
