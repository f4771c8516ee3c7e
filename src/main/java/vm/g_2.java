package vm;

/** Null checks of Kotlin-compiled code: d fails when a platform call gave null where a value is required. */
public final class g_2 {
    private g_2() {
    }

    /** Throws NullPointerException naming the expression when value is null. */
    public static void d(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
