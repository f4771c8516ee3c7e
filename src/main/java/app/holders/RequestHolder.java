package app.holders;

/** Holds the session gateway a request (such as an order cancellation) is sent through. */
public final class RequestHolder {
    public final Object gateway;

    public RequestHolder(Object gateway) {
        this.gateway = gateway;
    }
}
