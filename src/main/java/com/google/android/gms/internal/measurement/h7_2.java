package com.google.android.gms.internal.measurement;

/**
 * Measurement configuration flags of the f7_2 group (numbers, texts and one switch), read by the
 * 3-D Secure flag reader through b(). The measurement service that would set them is not served
 * here, so they keep their defaults: 0, no text, off.
 */
public final class h7_2 {
    public static final u8_2.Flag a = new u8_2.Flag(0L);
    public static final u8_2.Flag c = new u8_2.Flag(Boolean.FALSE);
    public static final u8_2.Flag g = new u8_2.Flag(null);
    public static final u8_2.Flag m = new u8_2.Flag(0L);
    public static final u8_2.Flag q = new u8_2.Flag(0L);
    public static final u8_2.Flag N = new u8_2.Flag(null);
    public static final u8_2.Flag P = new u8_2.Flag(0L);
    public static final u8_2.Flag V = new u8_2.Flag(0L);
    public static final u8_2.Flag b0 = new u8_2.Flag(null);
    public static final u8_2.Flag c0 = new u8_2.Flag(null);
    public static final u8_2.Flag f0 = new u8_2.Flag(0L);
    public static final u8_2.Flag o0 = new u8_2.Flag(0L);

    private h7_2() {
    }
}
