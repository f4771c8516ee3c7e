package app.sources;

/** Where the cancel screen loads the cancellation details from: the loader factory it was made with (kind 19). */
public final class OrderCancelSource {
    public final Object loaderFactory;
    public final int kind;

    public OrderCancelSource(Object loaderFactory, int kind) {
        this.loaderFactory = loaderFactory;
        this.kind = kind;
    }
}
