package app.adapters;

import android.widget.TextView;

import java.util.function.BiConsumer;

import app.customer.ui.ActionButtonViewHolder;
import app.trip.model.BonusItemData;
import session.MeasurementSession;
import util.compare.DiffItemContract;
import util.compare.Dispatcher;

/**
 * Binds one item of a checkout list to its row, chosen by kind (28 a bonus step of the bonus
 * screen): the row's button shows the step's amount in the presenter's money format, selected
 * when the step is the chosen one.
 */
public final class BonusItemBinder implements BiConsumer<Object, Object>, Dispatcher {
    public final Object presenter;
    public final int kind;

    public BonusItemBinder(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object item, Object row) {
        BonusItemData step = (BonusItemData) item;
        TextView button = (TextView) ((ActionButtonViewHolder) row).getLazyPrimary();
        button.setText(((MeasurementSession) presenter).context.moneyFormatter().formatMoney(step.value));
        button.setSelected(step.selected);
    }

    /** As a list field's row binder (HeaderField.setItemBinder): the item, then its row. */
    @Override
    public void dispatch(Object item, DiffItemContract row) {
        accept(item, row);
    }
}
