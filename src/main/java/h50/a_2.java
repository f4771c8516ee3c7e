package h50;

/** Argument checks of the stream library. */
public final class a_2 {
    private a_2() {
    }

    /** Returns the value, or throws NullPointerException with the message when it is null. */
    public static <T> T a(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
