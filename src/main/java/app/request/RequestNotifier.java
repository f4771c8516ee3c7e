package app.request;

/**
 * Told about each sync request taken off the queue, so the request can be scheduled again; the kind
 * is kept as given (1: requests removed by a trip sync).
 */
public final class RequestNotifier {

    public final int kind;

    public RequestNotifier(int kind) {
        this.kind = kind;
    }
}
