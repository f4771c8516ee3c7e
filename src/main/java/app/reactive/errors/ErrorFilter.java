package app.reactive.errors;

import logging.Logger2;

/**
 * Decides that a stream's error ends it quietly: the error is logged and accepted, so the stream
 * completes instead of failing (for best-effort work such as sending a location update).
 */
public final class ErrorFilter implements java.util.function.Predicate<Object>, io.reactivex.rxjava3.functions.Predicate<Object> {
    private static final Logger2 LOG = Logger2.forClass(ErrorFilter.class);
    public final int kind;

    public ErrorFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object error) {
        LOG.warn((Throwable) error, "Ignored error");
        return true;
    }
}
