package app.rx.util;

/** Argument checks of stream operators. */
public final class Verify {
    private Verify() {
    }

    /** Throws IllegalArgumentException when the value is not positive. */
    public static int verifyPositive(int value, String name) {
        if (value <= 0) throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        return value;
    }
}
