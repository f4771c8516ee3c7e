// Stand-in for a log write task of Firebase Crashlytics, which is not served here.
package crashreport;

/** Writes one line to the crash log (kind 0), stamped with its time since the log started. */
public final class LogWriteTask implements Runnable {
    public final BreadcrumbLogger.Core core;
    public final long sinceStart;
    public final String message;
    public final int kind;

    public LogWriteTask(BreadcrumbLogger.Core core, long sinceStart, String message, int kind) {
        this.core = core;
        this.sinceStart = sinceStart;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        core.writeLog(sinceStart, message);
    }
}
