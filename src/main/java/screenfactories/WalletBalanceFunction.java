package screenfactories;

import java.util.function.Function;

/**
 * A step of the main screen's wallet stream, by kind. Kind 2 maps the wallet's balance; the callers
 * show no change made to it, so each value is handed on.
 */
public final class WalletBalanceFunction implements Function<Object, Object> {
    public final int kind;

    public WalletBalanceFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
