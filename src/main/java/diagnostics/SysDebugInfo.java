package diagnostics;

import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

/** The device facts sent with a captcha check for debugging (all as text). */
public final class SysDebugInfo {
    private SysDebugInfo() {
    }

    /**
     * A new map is built on each call, and the LinkedHashMap keeps entries in the order they are
     * put.
     */
    public static Map<String, String> collect() {
        Map<String, String> info = new LinkedHashMap<>();
        // String.valueOf turns a null build field into the text "null" rather than a null map
        // value.
        info.put("brand", String.valueOf(Build.BRAND));
        info.put("manufacturer", String.valueOf(Build.MANUFACTURER));
        info.put("model", String.valueOf(Build.MODEL));
        info.put("device", String.valueOf(Build.DEVICE));
        info.put("release", String.valueOf(Build.VERSION.RELEASE));
        // The SDK level is an int and is stored as its decimal text, such as "33".
        info.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
        return info;
    }
}
