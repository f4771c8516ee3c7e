// Stand-in for the Firebase Crashlytics hook that sends reports once the app settings are read,
// which is not served here.
package crashreport;

/** Asks controller to send the crash reports when the settings arrive. */
public final class ReportTrigger {
    public final CrashController controller;

    public ReportTrigger(CrashController controller) {
        this.controller = controller;
    }
}
