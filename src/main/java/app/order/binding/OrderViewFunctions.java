package app.order.binding;

import java.util.function.Function;

/**
 * View getters of the order screen, by kind (17 back button, 18 route, 19 pickup, 20 add stop,
 * 21 destination, 22 add-stop button, 23 stops, 24 service classes, 25 services progress, 26 time
 * button, 27 time, 28 selection, 29 payment button). Like the shared binders, the callers show no
 * part to pick out of the bound view, so each kind hands the view on as it is.
 */
public final class OrderViewFunctions implements Function<Object, Object> {
    public final int kind;

    public OrderViewFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object view) {
        return view;
    }
}
