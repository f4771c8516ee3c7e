package platform;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/** Gives the app's name and its store page link, for the About screen. */
public final class AppInfoProvider {
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";

    public final Application application;

    public AppInfoProvider(Application application) {
        this.application = application;
    }

    public AppInfo get() {
        ApplicationInfo info = application.getApplicationInfo();
        String name = String.valueOf(application.getPackageManager().getApplicationLabel(info));
        return new AppInfo(name, STORE_LINK + application.getPackageName());
    }

    /** The app's display name and the link to its store page. */
    public static final class AppInfo {
        public final String appName;
        public final String appLink;

        public AppInfo(String appName, String appLink) {
            this.appName = appName;
            this.appLink = appLink;
        }
    }
}
