package jh;

/** Releases a holder that is no longer used. */
public final class g_2 {
    private g_2() {
    }

    /** Closes the holder when it can be closed; a failure to close is ignored. */
    public static void c(Object holder) {
        if (holder instanceof AutoCloseable) {
            try {
                ((AutoCloseable) holder).close();
            } catch (Exception ignored) {
                // Already released or not closable any more.
            }
        }
    }
}
