package app.events;

/**
 * The parameter of one analytics event: the delivery it is about, and which of the event's parameters it is (kind).
 */
public final class DeliveryEventParams {
    public final Object value;
    public final int kind;

    public DeliveryEventParams(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
