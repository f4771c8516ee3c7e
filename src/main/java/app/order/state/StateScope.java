package app.order.state;

/**
 * The state coordinator of one order being created; orders is the shared, replaying stream of
 * that order's combined states.
 */
public final class StateScope extends PageHost {
    public final int kind;
    public Object orders;
    /**
     * Signals sent to the scope, such as the one after the order's processor is built. It keeps the
     * last one, so the states combined with it later (scope.orders) start from it.
     */
    public final subjects.ValueSubject signals = subjects.ValueSubject.create();

    public StateScope(int kind) {
        this.kind = kind;
    }
}
