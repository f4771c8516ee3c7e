package app.params;

/**
 * One parameter of an analytics event: its value and which parameter it is (kind).
 */
public final class StringParam {
    public final String value;
    public final int kind;

    public StringParam(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "StringParam(" + kind + ", " + value + ")";
    }
}
