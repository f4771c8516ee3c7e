// Stand-in for the crash report controller of Firebase Crashlytics, which is not served here: no
// report is ever sent, so its tasks complete at once with nothing done.
package crashreport;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Holds the crash reports of earlier runs and sends them. */
public final class CrashController {
    public final ReportingCoordinator reportingCoordinator = new ReportingCoordinator();
    public final BackgroundWorker backgroundWorker = new BackgroundWorker();

    /** The work still to finish before reports can be sent: none here. */
    public static Task<Void> pendingWork(CrashController controller) {
        return Tasks.forResult(null);
    }

    /** Sends the stored reports: there are none here. */
    public static final class ReportingCoordinator {
        public Task<Void> sendReports(String sessionId, Executor executor) {
            return Tasks.forResult(null);
        }
    }

    /** The thread that crash report work runs on. */
    public static final class BackgroundWorker {
        public final Executor executor = Executors.newSingleThreadExecutor();
    }
}
