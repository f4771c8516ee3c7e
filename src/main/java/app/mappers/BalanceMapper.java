package app.mappers;

import java.util.function.Function;

/**
 * Maps the wallet's balance (kind 22) or its limits (kind 21) on their way to the wallet screen;
 * each value is handed on as it comes.
 */
public final class BalanceMapper implements Function<Object, Object> {
    public final int kind;

    public BalanceMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
