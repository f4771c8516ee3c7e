package com.bumptech.glide;

import android.util.Base64;

/**
 * Base of the app's image-loader module (it declares nothing itself), with the Base64 helpers
 * the app keeps here.
 */
public abstract class e_2 {

    /** The bytes as Base64 text, with the given android.util.Base64 flags. */
    public static String j(int flags, byte[] data) {
        return Base64.encodeToString(data, flags);
    }

    /** The bytes of Base64 text, standard or URL-safe alphabet, with or without padding. */
    public static byte[] f(String text) {
        int flags = text.indexOf('-') >= 0 || text.indexOf('_') >= 0 ? Base64.URL_SAFE : Base64.DEFAULT;
        return Base64.decode(text, flags);
    }
}
