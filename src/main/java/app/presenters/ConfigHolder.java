package app.presenters;

import java.util.function.Consumer;

import app.ui.model.TripCommand;
import app.ui.model.TripEvent;

/**
 * Ends the trips screen's loading indicator: kind 0 when a page of trips has arrived, kind 1 when the
 * whole load chain has ended. Either way the progress bar is hidden.
 */
public final class ConfigHolder implements Consumer<Object>, functions.Action {
    public final MapPresenter presenter;
    public final int kind;

    public ConfigHolder(MapPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        hideProgress();
    }

    @Override
    public void run() {
        hideProgress();
    }

    private void hideProgress() {
        presenter.emitAction(new TripEvent(TripCommand.USE_COUPON, Boolean.FALSE));
    }
}
