package app.tipviews;

import app.trip.model.RideScreenPresenter;
import util.compare.DiffItemContract;
import util.compare.Dispatcher;

/** Binds the tip option rows of the trip screen (kind 26) with the presenter and its strings. */
public final class TipsBinder implements Dispatcher {
    public final int kind;
    public final RideScreenPresenter presenter;
    public final Object strings;

    public TipsBinder(int kind, RideScreenPresenter presenter, Object strings) {
        this.kind = kind;
        this.presenter = presenter;
        this.strings = strings;
    }

    @Override
    public void dispatch(Object item, DiffItemContract row) {
        // The callers show no row type for the tip options: the row keeps what it shows.
    }
}
