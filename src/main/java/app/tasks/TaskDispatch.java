package app.tasks;

/**
 * Checks a value that a provider is about to return.
 */
public final class TaskDispatch {
    private TaskDispatch() {
    }

    /** Throws if a provider built nothing: providers here never hand out null. */
    public static <T> T check(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
