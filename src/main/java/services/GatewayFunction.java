package services;

import java.util.function.Function;

/**
 * A step that maps what a gateway call gave, bound to the call's parameters and chosen by kind (1: a
 * Play services API answer, 25: a DNS answer). Both hand the answer on as it came.
 */
public final class GatewayFunction implements Function<Object, Object> {
    public final Object param;
    public final int kind;

    public GatewayFunction(Object param, int kind) {
        this.param = param;
        this.kind = kind;
    }

    @Override
    public Object apply(Object answer) {
        return answer;
    }
}
