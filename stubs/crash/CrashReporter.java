// Stand-in for the FirebaseCrashlytics entry point, which is not served here: one shared instance
// whose core keeps the crash log in memory (see crashreport.BreadcrumbLogger); nothing is sent.
package crash;

import crashreport.BreadcrumbLogger;

/** The app's crash reporter; its core runs the log writes on its common worker. */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public final BreadcrumbLogger.Core core = new BreadcrumbLogger.Core();

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }
}
