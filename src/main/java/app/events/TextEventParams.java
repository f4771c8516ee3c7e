package app.events;

/**
 * The parameter of one analytics event: a text, and which of the event's parameters it is (kind).
 */
public final class TextEventParams {
    public final Object value;
    public final int kind;

    public TextEventParams(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
