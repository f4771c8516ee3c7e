// Stand-in for Firebase Crashlytics, which is not served here: it keeps the collection setting and
// runs the recording work it is handed on its own thread, but nothing is ever uploaded.
package hf;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    /** The crash reporting core. */
    public final Core a = new Core();

    /** The shared instance. */
    public static c_2 a() {
        return INSTANCE;
    }

    /** Turns crash collection on or off. */
    public void b(boolean enabled) {
        a.g = enabled;
    }

    public static final class Core {
        /** Whether crash collection is on. */
        public volatile boolean g;
        /** When the core started, in milliseconds; log lines carry their offset from it. */
        public final long d = System.currentTimeMillis();
        /** The workers that record crash data. */
        public final Workers p = new Workers();
        /** The controller that writes events of the open session. */
        public final mf.l h = new mf.l();
    }

    public static final class Workers {
        /** The common worker. */
        public final Worker a = new Worker();
    }

    /** Runs recording tasks one at a time on a background thread. */
    public static final class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "crash-report-worker");
            thread.setDaemon(true);
            return thread;
        });

        public void a(Object task) {
            executor.execute(() -> {
                try {
                    if (task instanceof Callable) {
                        ((Callable<?>) task).call();
                    } else {
                        ((Runnable) task).run();
                    }
                } catch (Exception error) {
                    android.util.Log.w("Crashlytics", "Recording failed", error);
                }
            });
        }
    }
}
