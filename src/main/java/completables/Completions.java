package completables;

import reactive.Completable;

/**
 * Shared Completables.
 */
public final class Completions {
    /** Completes at once. */
    public static final Completable EMPTY = CompletableComplete.INSTANCE;

    private Completions() {
    }
}
