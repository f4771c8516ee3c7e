package com.google.android.gms.internal.measurement;

/**
 * One group of measurement flags, as held by m8_2: the 3-D Secure flag reader only touches it
 * before reading its flag through o8_2.
 */
public final class n8 {
    public n8() {
    }
}
