package analytics.dispatch;

/** The app's name, version, package and installer, as analytics hits report them. */
public final class AppInfo {
    public String appName;
    public String appVersion;
    public String packageName;
    public String installerPackageName;

    /** Copies the fields that are set into target. */
    public void mergeInto(AppInfo target) {
        if (appName != null && !appName.isEmpty()) {
            target.appName = appName;
        }
        if (appVersion != null && !appVersion.isEmpty()) {
            target.appVersion = appVersion;
        }
        if (packageName != null && !packageName.isEmpty()) {
            target.packageName = packageName;
        }
        if (installerPackageName != null && !installerPackageName.isEmpty()) {
            target.installerPackageName = installerPackageName;
        }
    }
}
