package app.itemfields;

import java.util.function.Function;

/**
 * Getters of the item selection screen's widgets, chosen by kind: 25 the icon, 26 the payment methods,
 * 27 the item list, 28 the title, 29 the subtitle. The screen hands each getter the widget it binds,
 * which the getter gives back as it came.
 */
public final class ItemFieldGetter implements Function<Object, Object> {
    public final int kind;

    public ItemFieldGetter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object widget) {
        return widget;
    }
}
