package topup;

import java.util.function.Function;

/**
 * Maps what the Pix top-up method request gives for the top-up screen, with the Pix payment handler
 * (kind 0); the answer goes on as it came.
 */
public final class PixMapper implements Function<Object, Object> {
    public final Object handler;
    public final int kind;

    public PixMapper(Object handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object apply(Object answer) {
        return answer;
    }
}
