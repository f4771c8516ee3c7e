package nm;

import kotlin.Unit;

/** Holds the Unit value that callbacks return. */
public final class h_2 {
    public static final Unit a = Unit.INSTANCE;

    private h_2() {
    }
}
