// Stand-in for the core of Firebase Crashlytics, which is not served here: it keeps the breadcrumb
// log lines in memory, in the order they were written, instead of in a crash report file.
package crashreport;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Receives analytics events as breadcrumbs of the crash log kept by core. */
public final class BreadcrumbLogger {
    public final Core core;

    public BreadcrumbLogger(Core core) {
        this.core = core;
    }

    /** The crash log: its start time, the workers that write it and the lines written. */
    public static final class Core {
        public final long startTime = System.currentTimeMillis();
        public final Workers workers = new Workers();
        private final List<String> lines = new ArrayList<>();

        /** Adds a line stamped with its time since startTime. */
        public synchronized void writeLog(long sinceStart, String message) {
            lines.add(sinceStart + " " + message);
        }

        public synchronized List<String> getLines() {
            return new ArrayList<>(lines);
        }
    }

    /** The background threads of the crash log; common runs the log writes in order. */
    public static final class Workers {
        public final ExecutorService common = Executors.newSingleThreadExecutor();
    }
}
