package app.common;

/**
 * A camera move waiting to be made: the area to show, whether to animate there, and whether to
 * fit it tightly.
 */
public final class PendingMove {
    public final Object target;
    public final boolean animate;
    public final boolean tight;

    public PendingMove(Object target, boolean animate, boolean tight) {
        this.target = target;
        this.animate = animate;
        this.tight = tight;
    }
}
