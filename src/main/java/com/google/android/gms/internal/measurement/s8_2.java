package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/**
 * The group of measurement flags that the bundle and 3-D Secure flag readers touch before reading
 * a flag: b supplies the one group, a() loads it. The flags themselves are read through their own
 * holders.
 */
public final class s8_2 {
    private static final s8_2 INSTANCE = new s8_2();

    public static final Supplier<s8_2> b = () -> INSTANCE;

    private s8_2() {
    }

    /** Loads the flag group. */
    public static s8_2 a() {
        return b.get();
    }
}
