package topup;

import java.util.function.Function;

/**
 * Maps what the GoPay top-up method request gives for the top-up screen, with the GoPay handler
 * (kind 1); the answer goes on as it came.
 */
public final class GoPayMapper implements Function<Object, Object> {
    public final Object handler;
    public final int kind;

    public GoPayMapper(Object handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object apply(Object answer) {
        return answer;
    }
}
