package u50;

/** Exception helpers of the stream library. */
public final class b_2 {
    private b_2() {
    }

    /**
     * An Error is thrown as it is; a RuntimeException is returned as it is; any other exception
     * comes back wrapped in a RuntimeException, for the caller to throw.
     */
    public static RuntimeException c(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
