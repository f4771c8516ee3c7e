package adapters;

/**
 * Finishes payments made through one gateway service (kind 20 Dana, 22 GoPay, 24 Rahal): the
 * payment steps reach the service through it.
 */
public final class HandlerAdapter {
    public final Object service;
    public final int kind;

    public HandlerAdapter(Object service, int kind) {
        this.service = service;
        this.kind = kind;
    }
}
