package app.payment;

/** The requests a session has sent and not yet seen answered; synchronize on the tracker to use them. */
public final class RequestTracker {
    public Object pending;

    public RequestTracker(Object pending) {
        this.pending = pending;
    }
}
