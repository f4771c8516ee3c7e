package app.deferred;

import kotlin.jvm.functions.Function0;

/**
 * Makes a view's part on first use (for a lazy), as LambdaDispatcher makes it for the same kind;
 * kind 14: the trip info sheet's operations list.
 */
public final class DeferredComponentInitializer implements Function0<Object> {
    public final int kind;
    public final Object owner;
    public final Object context;

    public DeferredComponentInitializer(int kind, Object owner, Object context) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public Object invoke() {
        return new app.dispatch.LambdaDispatcher(kind, owner, context).invoke();
    }
}
