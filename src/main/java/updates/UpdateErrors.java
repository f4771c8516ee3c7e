package updates;

/**
 * The in-app update errors that are handled by identity: the silent one is dropped, the expected
 * one is tracked but not logged.
 */
public final class UpdateErrors {
    public static final Throwable silentError = new IllegalStateException("Update flow stopped silently");
    public static final Throwable expectedError = new IllegalStateException("Update not available");

    private UpdateErrors() {
    }
}
