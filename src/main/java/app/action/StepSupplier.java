package app.action;

import java.util.function.Supplier;

/**
 * Builds the screen a startup step shows. (kind, context, payload) builds it as ScreenFactory does
 * (kind 1: the sign-in status dialog of SignInStep for a SessionState); (arg, kind) as
 * ValueSupplier does (kind 4: the profile choice of ProfileStep). A new screen on every get().
 */
public final class StepSupplier implements Supplier {
    private final Supplier target;

    public StepSupplier(int kind, Object context, Object payload) {
        this.target = new ScreenFactory(kind, context, payload);
    }

    public StepSupplier(Object arg, int kind) {
        this.target = new ValueSupplier(arg, kind);
    }

    @Override
    public Object get() {
        return target.get();
    }
}
