package app.presenters;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * The stages of a coupon top-up answer, chosen by kind: 14 looks at the answer as it passes, 12 hands
 * the answer on to the wallet flow (the status screen) only when the top-up succeeded. Neither changes it.
 */
public final class TopUpMapper implements Consumer<Object>, Function<Object, Object>, java.util.function.Predicate<Object> {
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

    /** A failed top-up was reported on the coupon screen (WalletTopUpHandler kind 1): it goes no further. */
    @Override
    public boolean test(Object answer) {
        return ((app.api.TopUpResult) answer).status == app.api.TopUpStatus.SUCCEEDED;
    }
}
