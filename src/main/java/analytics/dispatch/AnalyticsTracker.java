package analytics.dispatch;

import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The analytics back end's worker-side state: the stored hits, the dispatch schedule and the delayed
 * jobs (settings refresh, stale-hit clean-up). Set disabled when a required permission is missing.
 */
public final class AnalyticsTracker {
    /** Hits older than this are dropped by deleteStaleHits. */
    private static final long STALE_HIT_MILLIS = 2_592_000_000L;

    public final Object appContext;
    public final ConfigTable configTable;
    public final HitStore hitStore = new HitStore();
    public final CurrentUser staleHitsTask;
    public Object settings;
    public boolean disabled;
    private final Scheduler scheduler = new Scheduler();

    public AnalyticsTracker(AppContext appContext, ConfigTable configTable) {
        this.appContext = appContext;
        this.configTable = configTable;
        this.staleHitsTask = new CurrentUser(appContext, this, 1);
    }

    /** Stored hits, oldest first. */
    public static final class HitStore {
        private final List<Hit> hits = new ArrayList<>();

        public synchronized long getHitCount() {
            return hits.size();
        }

        public synchronized void add(Hit hit) {
            hits.add(hit);
        }

        public synchronized List<Hit> takeAll() {
            List<Hit> taken = new ArrayList<>(hits);
            hits.clear();
            return taken;
        }

        public synchronized void deleteStaleHits() {
            long oldest = System.currentTimeMillis() - STALE_HIT_MILLIS;
            for (Iterator<Hit> it = hits.iterator(); it.hasNext(); ) {
                if (it.next().hitTime < oldest) {
                    it.remove();
                }
            }
        }
    }

    /** When the next dispatch is due; reset forgets any pending one. */
    public static final class Scheduler {
        public long nextDispatchAt;

        public void reset() {
            nextDispatchAt = 0L;
        }
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    /** Fails on the main thread: the tracker works on its worker thread. */
    public void verifyThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** Sends the stored hits; with no transport served, they are handed off and forgotten. */
    public void dispatchHits() {
        if (disabled) {
            return;
        }
        List<Hit> sent = hitStore.takeAll();
        logVerbose("Dispatched " + sent.size() + " hits");
        scheduler.reset();
    }

    /** Plans the next dispatch: none while disabled or with nothing stored. */
    public void updateSchedule() {
        if (disabled || hitStore.getHitCount() == 0L) {
            scheduler.reset();
        } else if (scheduler.nextDispatchAt == 0L) {
            scheduler.nextDispatchAt = System.currentTimeMillis() + 1_800_000L;
        }
    }

    /** Runs the task with the settings it applies. */
    public void submit(Object task, Object settings) {
        if (task instanceof Runnable) {
            ((Runnable) task).run();
        }
        this.settings = settings;
    }

    public void logVerbose(String message) {
        Log.v("GAv4", message);
    }

    public void logWarn(String message) {
        Log.w("GAv4", message);
    }

    public void logWarnWithCause(String message, Throwable cause) {
        Log.w("GAv4", message, cause);
    }

    public void logError(String message) {
        Log.e("GAv4", message);
    }
}
