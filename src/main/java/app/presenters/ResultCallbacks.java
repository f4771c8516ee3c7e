package app.presenters;

import java.util.function.Function;

import reactive.ActivityObservable;

/**
 * The last step of a presenter's request chain, chosen by kind: 1 hands the user-info result for the
 * entered code on as a one-value stream. The presenter and code are kept for the step.
 */
public final class ResultCallbacks implements Function<Object, Object> {
    public final int kind;
    public final Object presenter;
    public final Object argument;

    public ResultCallbacks(int kind, Object presenter, Object argument) {
        this.kind = kind;
        this.presenter = presenter;
        this.argument = argument;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 1:
            default:
                return ActivityObservable.just(value);
        }
    }
}
