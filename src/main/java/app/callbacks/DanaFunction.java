package app.callbacks;

import java.util.function.Function;

/**
 * Maps the Dana e-wallet payment the merchant gateways created, with the Dana handler (kind 0); the
 * payment goes on as it came.
 */
public final class DanaFunction implements Function<Object, Object> {
    public final Object handler;
    public final int kind;

    public DanaFunction(Object handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object apply(Object payment) {
        return payment;
    }
}
