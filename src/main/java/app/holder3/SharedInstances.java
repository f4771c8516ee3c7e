/*
 * Creates the single INSTANCE and an EMPTY ListHolder over h0_2.a once, during class
 * initialization.
 */
package app.holder3;

import kotlin.collections.h0_2;

public final class SharedInstances {
    public static final SharedInstances INSTANCE;

    public static final ListHolder EMPTY;

    static {
        INSTANCE = new SharedInstances();
        EMPTY = new ListHolder(h0_2.a);
    }
}
