package binders;

import android.widget.TextView;

import java.util.function.BiConsumer;

/**
 * Binds one row of a screen's list to its view, chosen by kind (27 a row of the tariff screen's
 * list, for the screen's view holder): a text view shows the row's text.
 */
public final class ItemBinder implements BiConsumer<Object, Object> {
    public final Object holder;
    public final int kind;

    public ItemBinder(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void accept(Object view, Object item) {
        if (view instanceof TextView) {
            ((TextView) view).setText(String.valueOf(item));
        }
    }
}
