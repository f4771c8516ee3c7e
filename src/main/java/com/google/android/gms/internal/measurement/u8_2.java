package com.google.android.gms.internal.measurement;

/**
 * Two boolean measurement flags of the s8_2 group, read by the 3-D Secure flag reader through b().
 * The measurement service that would set them is not served here, so they keep their defaults (off).
 */
public final class u8_2 {
    public static final Flag c = new Flag(Boolean.FALSE);
    public static final Flag e = new Flag(Boolean.FALSE);

    private u8_2() {
    }

    /** One flag: holds its current value. */
    public static final class Flag {
        private final Object value;

        public Flag(Object defaultValue) {
            this.value = defaultValue;
        }

        /** The flag's current value. */
        public Object b() {
            return value;
        }
    }
}
