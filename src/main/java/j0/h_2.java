package j0;

/** Futures that are already done: c gives one that holds the value. */
public final class h_2 {
    private h_2() {
    }

    public static j_2 c(Object value) {
        return new j_2(value, 0);
    }
}
