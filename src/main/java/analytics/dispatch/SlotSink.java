package analytics.dispatch;

import android.content.Context;

import app.delegates.DelegateHolder;
import common.AdIdInfo;

/**
 * The advertising id cache of the tag runtime: a background poller (PendingTask kind 2) fills info and
 * wakes waiters on this object; refresh asks it to poll again now.
 */
public final class SlotSink {
    private static SlotSink instance;

    public final Context context;
    public final DelegateHolder holder;
    public final Object lock = new Object();
    public volatile AdIdInfo info;
    public volatile long lastUpdated;
    public volatile long lastUpdate;
    public volatile boolean enabled = true;
    private Thread poller;

    private SlotSink(Context context) {
        this.context = context;
        this.holder = new DelegateHolder(this);
    }

    public static synchronized SlotSink getInstance(Context context) {
        if (instance == null) {
            instance = new SlotSink(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** Starts the poller on first use, else wakes it for a fresh poll. */
    public void refresh() {
        // The poller stamps lastUpdated; lastUpdate is what readers age-check (now, before the first poll).
        lastUpdate = lastUpdated != 0L ? lastUpdated : System.currentTimeMillis();
        synchronized (this) {
            if (poller == null) {
                poller = new Thread(new PendingTask(this, 2), "ad-id-poller");
                poller.setDaemon(true);
                poller.start();
                return;
            }
        }
        synchronized (lock) {
            lock.notifyAll();
        }
    }
}
