// Stand-in for the Google Play services dynamic module loader (DynamiteModule), which is not
// served here: no module is installed, so every version lookup answers 0 (not available).
package modules;

import android.content.Context;

public final class DynamicModules {
    private DynamicModules() {
    }

    /** The version of the module that Play services offers; 0 as none is installed. */
    public static int getRemoteVersion(Context context, String moduleId, boolean forceStaging) {
        return 0;
    }

    /** The version of the module bundled with the app; 0 as none is bundled. */
    public static int getLocalVersion(Context context, String moduleId) {
        return 0;
    }
}
