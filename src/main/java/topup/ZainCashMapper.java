package topup;

import java.util.function.Function;

/**
 * Maps what the Zain Cash top-up method request gives for the top-up screen, with the Zain Cash
 * handler (kind 1); the answer goes on as it came.
 */
public final class ZainCashMapper implements Function<Object, Object> {
    public final Object handler;
    public final int kind;

    public ZainCashMapper(Object handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object apply(Object answer) {
        return answer;
    }
}
