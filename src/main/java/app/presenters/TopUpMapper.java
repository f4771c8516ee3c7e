package app.presenters;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * The stages of a coupon top-up answer, chosen by kind: 14 looks at the answer as it passes, 12 hands
 * the answer on to the wallet flow. Neither changes it.
 */
public final class TopUpMapper implements Consumer<Object>, Function<Object, Object> {
    public final int kind;

    public TopUpMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object answer) {
    }

    @Override
    public Object apply(Object answer) {
        return answer;
    }
}
