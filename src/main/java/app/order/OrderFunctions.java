package app.order;

import java.util.function.Function;

/**
 * The order screen's view getters and item mappers, by kind: 0 payment summary, 1 note, 2 confirm
 * button, 3 price, 4 high-demand button (the bound view is the one shown); 5 and 6 hand on the
 * clicked or selected service class item. Every kind hands its value on unchanged.
 */
public final class OrderFunctions implements Function<Object, Object> {
    public final int kind;

    public OrderFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
