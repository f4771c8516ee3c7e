package app.tipsactions;

import app.holder.ItemCreator;
import app.trip.model.TipsItemData;
import session.MeasurementSession;
import util.compare.DiffItemContract;
import util.compare.Dispatcher;

/**
 * The row binder of a tips list; kind picks the role (1: the default tip screen's tips). Each tip
 * chip shows its tip as a percentage in the screen's number format, selected when it is the tip
 * chosen now; a tap on the row is the list's click.
 */
public final class TipsClickHandler implements Dispatcher {
    /** The screen view whose tips list it binds. */
    public final Object target;
    public final int kind;

    public TipsClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void dispatch(Object item, DiffItemContract row) {
        TipsItemData tip = (TipsItemData) item;
        ItemCreator.TipChipHolder chip = (ItemCreator.TipChipHolder) row;
        chip.button.setText(((MeasurementSession) target).context.numberFormatter().formatPercent(tip.value / 100.0));
        chip.button.setSelected(tip.selected);
    }
}
