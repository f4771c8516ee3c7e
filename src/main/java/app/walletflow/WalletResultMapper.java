package app.walletflow;

import java.util.Optional;
import java.util.function.Function;

/**
 * Maps the result of the wallet's not-enough-funds dialog (kind 1) to whether the order may go on:
 * a flag is taken as it is, an Optional when it holds a value, anything else when it is given.
 */
public final class WalletResultMapper implements Function<Object, Object> {
    public final int kind;

    public WalletResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        if (result instanceof Boolean) {
            return result;
        }
        if (result instanceof Optional) {
            return ((Optional<?>) result).isPresent();
        }
        return result != null;
    }
}
