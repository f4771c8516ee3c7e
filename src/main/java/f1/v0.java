package f1;

import w1.a0_2;

/** The composition locals of the map composables. */
public final class v0 {
    /** The local theme (an f1.k); none by default. */
    public static final a0_2 a = new a0_2(() -> null);

    private v0() {
    }
}
