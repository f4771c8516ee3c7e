package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/**
 * The group of measurement flags that the 3-D Secure flag reader touches before reading one of the
 * h7_2 flags: b supplies the one group. The flags themselves are read through their own holders.
 */
public final class f7_2 {
    private static final f7_2 INSTANCE = new f7_2();

    public static final Supplier<f7_2> b = () -> INSTANCE;

    private f7_2() {
    }
}
