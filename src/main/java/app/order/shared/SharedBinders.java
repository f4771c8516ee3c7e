package app.order.shared;

import java.util.function.Function;

/**
 * View getters shared by the order screens, by kind: 26 status title, 27 cancel button, 28 state
 * label, 29 driver and vehicle label: the trip info screen's controllers that ViewModelMapper's
 * kinds 26-29 read.
 */
public final class SharedBinders implements Function<Object, Object> {
    public final int kind;

    public SharedBinders(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object view) {
        return new app.notification.ViewModelMapper(kind).apply(view);
    }
}
