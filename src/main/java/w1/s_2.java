package w1;

/** Failures of the UI runtime's own bookkeeping. */
public final class s_2 {
    private s_2() {
    }

    /** Always throws: the runtime reached a state it does not allow. */
    public static Void d(String message) {
        throw new IllegalStateException("Compose runtime internal error. Unexpected or incorrect use of the Compose internal runtime API (" + message + ").");
    }
}
