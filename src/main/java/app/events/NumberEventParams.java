package app.events;

/**
 * The parameter of one analytics event: a number (such as a rating score), and which of the event's parameters it is (kind).
 */
public final class NumberEventParams {
    public final Object value;
    public final int kind;

    public NumberEventParams(int kind, Object value) {
        this.value = value;
        this.kind = kind;
    }
}
