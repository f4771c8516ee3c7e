package com.google.android.gms.internal.measurement;

/**
 * One group of measurement flags, as held by k9_2: the 3-D Secure flag reader only touches it
 * before reading its flag through m9_2.
 */
public final class l9_2 {
    public l9_2() {
    }
}
