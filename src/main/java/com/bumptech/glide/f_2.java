package com.bumptech.glide;

import android.util.Log;

/** The camera code's logger: l writes a debug line, n a warning, D and o an error with its cause; m decodes hex text. */
public final class f_2 {
    private f_2() {
    }

    public static void l(String tag, String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }

    public static void D(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void o(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** Writes a warning line. */
    public static void n(String tag, String message) {
        Log.w(tag, message);
    }

    /** The bytes written in the hex text, two digits a byte ("0aff" gives 10, -1). */
    public static byte[] m(String hex) {
        int length = hex.length();
        if (length % 2 != 0) {
            throw new IllegalArgumentException("Hex text of odd length: " + length);
        }
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            int high = Character.digit(hex.charAt(i), 16);
            int low = Character.digit(hex.charAt(i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Not a hex digit at " + (high < 0 ? i : i + 1));
            }
            bytes[i / 2] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    /** The check of one device setting (power saving, auto start) for the app in context. */
    public static checks.CapabilityCheck j(android.content.Context context, app.restriction.DeviceSettingType type) {
        return new checks.DeviceSettingCheck(context, type);
    }
}
