// Stand-in for the Facebook SDK's switches, which is not served here: the SDK is off.
package fbsdk;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether the Facebook SDK is enabled in this build. */
public final class SdkFlags {
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    private SdkFlags() {
    }
}
