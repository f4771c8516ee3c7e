package app.reactive.internal;

import app.reactive.errors.ErrorFilter;

/** Shared error filters of the reactive helpers. */
public final class Filters {
    /** Logs the error and accepts it, so best-effort work completes instead of failing. */
    public static final ErrorFilter DEFAULT = new ErrorFilter(0);

    private Filters() {
    }
}
