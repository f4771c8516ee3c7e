package x;

/**
 * Helpers for enums kept as ints (the value is ordinal + 1, and 0 stands for null).
 */
public final class p_2 {
    private p_2() {
    }

    /** The ordinal of an enum kept as an int; 0 (null) throws NullPointerException, as a switch on a null enum would. */
    public static int m(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
