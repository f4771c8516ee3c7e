package app.order.shared;

import java.util.function.Function;

/**
 * View getters shared by the order screens, by kind: 26 status title, 27 cancel button, 28 state
 * label, 29 driver and vehicle label. The callers show no part to pick out of the bound view, so
 * each kind hands the view on as it is.
 */
public final class SharedBinders implements Function<Object, Object> {
    public final int kind;

    public SharedBinders(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object view) {
        return view;
    }
}
