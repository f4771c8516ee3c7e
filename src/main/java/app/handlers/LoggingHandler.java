package app.handlers;

import java.util.function.Consumer;

import reporting.ErrorReporter;

/**
 * Hands an error to a reporter before it goes on, picked by kind:
 * 23: a failed payment step; 18: a failed saved-place screen; both go to the error reporter (the target).
 */
public final class LoggingHandler implements Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public LoggingHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        if (target instanceof ErrorReporter) {
            ((ErrorReporter) target).report(error);
        }
    }
}
