package r3;

/** Text range constants; a range is packed in a long, start in the upper 32 bits and end in the lower. */
public final class g0_2 {
    /** The empty range at 0. */
    public static final long b = 0L;
    /** No composition range. */
    public static final Long c = null;

    private g0_2() {
    }
}
