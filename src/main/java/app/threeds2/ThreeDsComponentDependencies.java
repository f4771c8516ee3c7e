package app.threeds2;

import app.ui6.ListenerRegistry;

import session.ExtendedSession;

/**
 * Bindings object that ThreeDsComponent creates in createBindings and casts its view to.
 */
public final class ThreeDsComponentDependencies extends ExtendedSession
{
    public ThreeDsComponentDependencies(ListenerRegistry host) {
        super(host);
    }

    /** The screen's back press is a press of its close button (navigator), while that is enabled. */
    @Override
    public void onBind2(Object view) {
        super.onBind2(view);
        ((bottomsheet.ActivityPresenter) view).backButton().setAction(() -> {
            if (navigator.enabledState.get()) {
                navigator.stream.onNext(kotlin.Unit.INSTANCE);
            }
        });
    }
}
