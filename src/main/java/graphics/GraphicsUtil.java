package graphics;

/** Small graphics helpers: new paths and the error for invalid geometry. */
public final class GraphicsUtil {
    private GraphicsUtil() {
    }

    public static AndroidPath newPath() {
        return new AndroidPath();
    }

    /** Fails the drawing with the message. */
    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }
}
