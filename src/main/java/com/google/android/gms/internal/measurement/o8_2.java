package com.google.android.gms.internal.measurement;

/**
 * A boolean measurement flag of the m8_2 group (n8), read by the 3-D Secure flag reader through a.b().
 * The measurement service that would set it is not served here, so it keeps its default (off).
 */
public final class o8_2 {
    public static final u8_2.Flag a = new u8_2.Flag(Boolean.FALSE);

    private o8_2() {
    }
}
