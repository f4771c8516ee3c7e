package app.notifications;

import java.util.concurrent.ConcurrentHashMap;

import access.PermissionNameHelper;
import app.config.RemoteConfigSignals;
import app.streams.Stream2;
import reactive.Completable;

/**
 * The remote settings store: the last fetched key/value settings, a stream that signals each
 * update, and the flags that pause fetching (library switched off, fetch suspended) and record a
 * fetch asked for meanwhile. holder gives the stored settings and their fetch time.
 */
public final class NotificationManager {
    public final RemoteConfigSignals holder;
    public final Values values = new Values();
    public final Stream2 updates = new Stream2();
    /** The shared fetch in progress; callers reuse it rather than start another. */
    public Completable pendingFetch;
    /** The notice shown for the last update, cleared once it is handled. */
    public Object current;
    public boolean suspended;
    public boolean refreshPending;
    public boolean fetchPending;
    public boolean remoteConfigDisabled;
    public boolean realtimeConfigDisabled;

    /**
     * As DependencyProvider kind 3 builds it: parts.helper is the remote config (a Delegate over the "firebase"
     * config); the holder carries it, with this store's logger, to where the signals are set (DispatchingSupplier 14).
     */
    public NotificationManager(PermissionNameHelper parts) {
        this.holder = new RemoteConfigSignals(logging.Logger2.forClass(NotificationManager.class), parts.helper);
    }

    /** Tells subscribers that the settings may have changed, unless real-time updates are off. */
    public void update() {
        if (!realtimeConfigDisabled) {
            updates.onNext(values);
        }
    }

    /** Settings by key; a missing key reads as null. */
    public static final class Values extends ConcurrentHashMap<String, String> {
        public String getString(String key) {
            return get(key);
        }
    }
}
