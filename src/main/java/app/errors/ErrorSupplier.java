package app.errors;

import java.util.function.Supplier;

import logging.Logger2;

/**
 * An error that can also be handed out as its own supplier. Kind 2 means the session is neither
 * connected nor ready; other kinds carry a message made from a pattern with {} placeholders.
 */
public final class ErrorSupplier extends IllegalStateException implements Supplier<Throwable>, java.util.concurrent.Callable<Throwable> {
    public final int kind;

    public ErrorSupplier(int kind) {
        super(kind == 2 ? "Session is not connected" : "Error " + kind);
        this.kind = kind;
    }

    public ErrorSupplier(int kind, String pattern, Object[] args) {
        super(Logger2.format(pattern, args));
        this.kind = kind;
    }

    @Override
    public Throwable get() {
        return this;
    }

    @Override
    public Throwable call() {
        return this;
    }
}
