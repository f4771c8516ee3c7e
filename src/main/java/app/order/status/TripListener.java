package app.order.status;

import app.ui6.ViewLifecycle;

/** Kind 0: when the trip screen's view binds, the screen shows its trip on it again. */
public final class TripListener implements ViewLifecycle {
    public final TripFragment fragment;
    public final int kind;

    public TripListener(TripFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onBind(Object view) {
        fragment.refreshTripUi();
    }

    @Override
    public void onUnbind(Object view) {
    }
}
