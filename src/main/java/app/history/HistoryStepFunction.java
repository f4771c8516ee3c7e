package app.history;

import java.util.function.Function;

/**
 * A step of the wallet's history flows, chosen by kind. Kind 2 is the transactions-history step
 * over the first selected value (the wallet screen's selection, an Optional): the selected wallet,
 * or nothing when none is selected; other values are handed on.
 */
public final class HistoryStepFunction implements Function<Object, Object> {
    public final int kind;

    public HistoryStepFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 2 && value instanceof java.util.Optional) {
            java.util.Optional selected = (java.util.Optional) value;
            return selected.isPresent() ? reactive.ActivityObservable.just(selected.get()) : reactive.ActivityObservable.empty();
        }
        return value;
    }
}
