package app.bridge;

/**
 * A request whose answer is published back to the bridge context it came from once its payload is
 * ready.
 */
public final class AsyncRequest {
    public final Publisher bridgeContext;
    public final Object payload;

    public AsyncRequest(Publisher bridgeContext, Object payload) {
        this.bridgeContext = bridgeContext;
        this.payload = payload;
    }

    /** Where answers go. */
    public interface Publisher {
        void publish(Object message);
    }
}
