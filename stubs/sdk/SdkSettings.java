// Stand-in for the Facebook SDK's automatic app-event setting, which is not served here: it follows
// the build's Facebook SDK switch (off).
package sdk;

import fbsdk.SdkFlags;

public final class SdkSettings {
    private SdkSettings() {
    }

    /** Whether the SDK logs app events (and so its crash, error and ANR reports) on its own. */
    public static boolean isEnabled() {
        return SdkFlags.enabled.get();
    }
}
