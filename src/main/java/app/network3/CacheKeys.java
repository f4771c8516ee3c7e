package app.network3;

/** The builder the main thread uses for image memory-cache keys; callers empty it after each key. */
public final class CacheKeys {
    public static final StringBuilder keyBuilder = new StringBuilder();

    private CacheKeys() {
    }
}
