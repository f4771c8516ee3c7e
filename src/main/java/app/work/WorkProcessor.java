package app.work;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.workcore.WorkLogger;

/** Keeps the runners of the work that runs in this process, and the ids that were cancelled. */
public final class WorkProcessor {
    public static final String TAG = "Processor";

    /** Guards cancelledIds and the runners. */
    public final Object lock = new Object();
    public final Set<String> cancelledIds = new HashSet<>();
    private final Map<String, Object> runners = new HashMap<>();

    /** A runner that can be stopped with a reason. */
    public interface Interruptible {
        void interrupt(int reason);
    }

    public void put(String id, Object runner) {
        runners.put(id, runner);
    }

    /** Removes the id's runner and returns it, or null when none runs. */
    public Object removeAndGet(String id) {
        return runners.remove(id);
    }

    /** Stops the runner; true when there was one. */
    public static boolean interrupt(String id, Object runner, int reason) {
        if (runner == null) {
            WorkLogger.get().debug(TAG, "WorkerWrapper could not be found for " + id);
            return false;
        }
        if (runner instanceof Interruptible) {
            ((Interruptible) runner).interrupt(reason);
        }
        WorkLogger.get().debug(TAG, "WorkerWrapper interrupted for " + id);
        return true;
    }
}
