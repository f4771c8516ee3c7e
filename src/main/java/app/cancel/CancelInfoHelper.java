package app.cancel;

/** Helps a formatter with the cancellation part of an order's texts; kind picks the screen (12: order tracking). */
public final class CancelInfoHelper {
    public final Object presenter;
    public final int kind;

    public CancelInfoHelper(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }
}
