package com.google.android.gms.internal.measurement;

import android.media.Image;
import scanner.PlaneStride;

/**
 * Base of the app's small configuration value classes (schemes and throttle configs), which
 * bring their own equals, hashCode and toString, plus two static helpers.
 */
public abstract class b4_2 {

    /** The value, which must have been set; a missing one throws NullPointerException. */
    public static String o(String value) {
        if (value == null) throw new NullPointerException("Required value was null.");
        return value;
    }

    /** One stride per image plane, in plane order. */
    public static int[] s(Image.Plane[] planes, PlaneStride stride) {
        int[] strides = new int[planes.length];
        for (int i = 0; i < planes.length; i++) strides[i] = stride.strideOf(planes[i]);
        return strides;
    }
}
