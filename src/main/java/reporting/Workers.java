package reporting;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background thread that report sending runs on.
 */
public final class Workers {
    /** One daemon thread, so pending reports never keep the process alive. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "report-worker");
        thread.setDaemon(true);
        return thread;
    });

    private Workers() {
    }
}
