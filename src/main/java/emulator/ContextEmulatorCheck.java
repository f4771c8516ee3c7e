/*
 * Emits whether the device looks like an emulator, judged by its Build fields. check returns a
 * Single that reads those fields on each subscription and emits true as soon as one test matches,
 * otherwise false.
 */
package emulator;

import android.content.Context;
import android.os.Build;

import reactive.Single;

/** Tells an emulator by the build properties that emulator images report. */
public final class ContextEmulatorCheck implements EmulatorCheck {
    public final Context context;

    public ContextEmulatorCheck(Context context) {
        this.context = context;
    }

    /**
     * A null property counts as no match, so an absent Build value never throws.
     */
    static boolean contains(String value, String part) {
        return value != null && value.contains(part);
    }

    static boolean startsWith(String value, String prefix) {
        return value != null && value.startsWith(prefix);
    }

    @Override
    public Single check() {
        // Only the brand test needs two fields: BRAND "generic" with DEVICE "phone" does not
        // match, while both starting with "generic" does. PRODUCT must equal "google_sdk" exactly.
        return Single.create(emitter -> emitter.onSuccess(
                startsWith(Build.FINGERPRINT, "generic")
                        || startsWith(Build.FINGERPRINT, "unknown")
                        || contains(Build.MODEL, "google_sdk")
                        || contains(Build.MODEL, "Emulator")
                        || contains(Build.MODEL, "Android SDK built for")
                        || contains(Build.MANUFACTURER, "Genymotion")
                        || (startsWith(Build.BRAND, "generic") && startsWith(Build.DEVICE, "generic"))
                        || "google_sdk".equals(Build.PRODUCT)
                        || contains(Build.HARDWARE, "goldfish")
                        || contains(Build.HARDWARE, "ranchu")));
    }
}
