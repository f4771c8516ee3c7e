package topup;

import java.util.function.Function;

/**
 * Maps what the Rahal top-up method request gives for the top-up screen, with the Rahal payment
 * handler (kind 1); the answer goes on as it came.
 */
public final class RahalMapper implements Function<Object, Object> {
    public final Object handler;
    public final int kind;

    public RahalMapper(Object handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object apply(Object answer) {
        return answer;
    }
}
