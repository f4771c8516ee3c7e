package app.order.screen;

import app.profile.RideOrderPresenter;

/**
 * The order screen's end-of-stream steps, chosen by kind: 0 after the service class check was
 * delivered, 1 after the add-card screen closed. Both only mark the end; the presenter stays as it is.
 */
public final class PresenterAction implements Runnable, io.reactivex.rxjava3.functions.Action {
    public final RideOrderPresenter presenter;
    public final int kind;

    public PresenterAction(RideOrderPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
