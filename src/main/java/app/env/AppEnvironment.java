package app.env;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** What the app knows about its own build, for reports sent to the server. */
public final class AppEnvironment {
    /** The installed build; empty until init has read it. */
    public static volatile BuildInfo buildInfo = new BuildInfo(null, null);

    private AppEnvironment() {
    }

    /** Reads the version name and code of the installed package. */
    @SuppressWarnings("deprecation")
    public static void init(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            buildInfo = new BuildInfo(String.valueOf(info.versionCode), info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            buildInfo = new BuildInfo(null, null);
        }
    }

    public static final class BuildInfo {
        public final Object buildNumber;
        public final Object version;

        public BuildInfo(Object buildNumber, Object version) {
            this.buildNumber = buildNumber;
            this.version = version;
        }
    }
}
