package app.order.state;

/**
 * The state coordinator of one order being created; orders is the shared, replaying stream of
 * that order's combined states.
 */
public final class StateScope extends PageHost {
    public final int kind;
    public Object orders;

    public StateScope(int kind) {
        this.kind = kind;
    }
}
