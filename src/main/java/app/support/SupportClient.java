package app.support;

/** Sends an order's support requests (such as a check of its state) through the remote API. */
public final class SupportClient {
    /** The remote API the requests go through. */
    public final Object api;

    public SupportClient(Object api) {
        this.api = api;
    }
}
