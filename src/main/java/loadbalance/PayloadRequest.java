package loadbalance;

/**
 * A request whose payload carries one value (MappingFunction kind 11 hands that value on).
 */
public final class PayloadRequest {
    public final Payload payload;

    public PayloadRequest(Object value) {
        this.payload = new Payload(value);
    }

    /** The request's payload: its value. */
    public static final class Payload {
        public final Object value;

        public Payload(Object value) {
            this.value = value;
        }
    }
}
