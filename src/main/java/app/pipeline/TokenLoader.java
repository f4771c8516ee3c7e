package app.pipeline;

/**
 * Loads the session token from the user's stored profile and its cache, both held by the given
 * holder. INSTANCE is the shared marker the component reads before building one.
 */
public final class TokenLoader {
    public static final Object INSTANCE = new Object();

    /** The user profile store and its cache. */
    public final Object holder;

    public TokenLoader(Object holder) {
        this.holder = holder;
    }
}
