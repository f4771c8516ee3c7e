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
        // A tip chip shows its tip (a percent of the fare) in the screen's number format, selected when it is the tip now.
        app.trip.model.TipsItemData tip = (app.trip.model.TipsItemData) item;
        app.holder.ItemCreator.TipChipHolder chip = (app.holder.ItemCreator.TipChipHolder) row;
        chip.button.setText(presenter.context.numberFormatter().formatPercent(tip.value / 100.0));
        chip.button.setSelected(tip.selected);
    }
}
