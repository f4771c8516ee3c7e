package app.callbacks;

import java.util.function.Function;

/**
 * Maps the Zain Cash payment the merchant gateways created, with the Zain Cash handler (kind 0); the
 * payment goes on as it came.
 */
public final class ZainCashFunction implements Function<Object, Object> {
    public final Object handler;
    public final int kind;

    public ZainCashFunction(Object handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object apply(Object payment) {
        return payment;
    }
}
