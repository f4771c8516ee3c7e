package app.recycler;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.customer.ui.ButtonListBinding;
import app.customer.ui.ButtonViewHolder;
import kotlin.jvm.functions.Function0;

/**
 * Makes, on first use, the binding of a list row's button to its list. Kind 6: the button row's
 * toggle binding (selecting the button scrolls the list to the row).
 */
public final class RecyclerLazyInitializer implements Function0<Object> {
    public final Button button;
    public final RecyclerView list;
    public final Object holder;
    public final int kind;

    public RecyclerLazyInitializer(Button button, RecyclerView list, Object holder, int kind) {
        this.button = button;
        this.list = list;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new ButtonListBinding(button, list, (ButtonViewHolder) holder);
    }
}
