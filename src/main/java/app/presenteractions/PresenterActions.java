package app.presenteractions;

import app.actions.SecondaryScreenAction;
import app.actions.SecondaryScreenActionType;
import session.MeasurementSession;

/**
 * A button's click on a screen presenter, by kind: 4 is the optional-step dialog's action button,
 * which hands the presenter the CONFIRM action.
 */
public final class PresenterActions implements Runnable {
    public final MeasurementSession presenter;
    public final int kind;

    public PresenterActions(MeasurementSession presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            presenter.dispatch(new SecondaryScreenAction(SecondaryScreenActionType.CONFIRM, null));
        }
    }
}
