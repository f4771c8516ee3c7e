package app.history;

import java.util.function.Function;

/**
 * A step of the wallet's history flows, chosen by kind. Kind 2 is the transactions-history step
 * over the first selected value; the callers show no change made to it, so it is handed on.
 */
public final class HistoryStepFunction implements Function<Object, Object> {
    public final int kind;

    public HistoryStepFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
