package app.adapters;

import android.widget.TextView;

import java.util.function.BiConsumer;

import util.compare.DiffItemContract;
import util.compare.Dispatcher;

/**
 * Binds one item of a checkout list to its view, chosen by kind (28 a bonus step of the bonus
 * screen): a text view shows the item's text.
 */
public final class BonusItemBinder implements BiConsumer<Object, Object>, Dispatcher {
    public final Object presenter;
    public final int kind;

    public BonusItemBinder(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object view, Object item) {
        if (view instanceof TextView) {
            ((TextView) view).setText(String.valueOf(item));
        }
    }

    /** As a list field's row binder (HeaderField.setItemBinder): binds the row the same way. */
    @Override
    public void dispatch(Object listener, DiffItemContract effector) {
        accept(listener, effector);
    }
}
