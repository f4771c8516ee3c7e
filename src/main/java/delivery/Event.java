package delivery;

/** One report handed to the transport: its payload, how urgently to send it and optional product data. */
public final class Event {
    public final Object payload;
    public final Priority priority;
    public final Object productData;

    public Event(Object payload, Priority priority, Object productData) {
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }
}
