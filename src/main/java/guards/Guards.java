package guards;

/** Precondition checks. */
public final class Guards {
    private Guards() {
    }

    /** Returns the value, or throws NullPointerException when it is null. */
    public static <T> T requireNonNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }
}
