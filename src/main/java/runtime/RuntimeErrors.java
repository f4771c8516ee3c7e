package runtime;

/** Reports a state that the code does not allow. */
public final class RuntimeErrors {

    private RuntimeErrors() {
    }

    /** Always throws an IllegalStateException with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
