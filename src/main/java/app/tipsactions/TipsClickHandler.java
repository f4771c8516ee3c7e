package app.tipsactions;

/** The click handler of the tips block; kind picks the role (1: the tips button of the trip details). */
public final class TipsClickHandler {
    /** The screen view whose tips block was clicked. */
    public final Object target;
    public final int kind;

    public TipsClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
