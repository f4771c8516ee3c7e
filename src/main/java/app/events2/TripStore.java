package app.events2;

import network.NetworkRequest2;

import reactive.Single;

/**
 * Collects the trip's analytics and crash logs and uploads them to /api/log/{logPath} with the
 * bundle. While disabled nothing is sent; data gathered meanwhile is marked pending and flushed
 * when uploads are enabled again.
 */
public class TripStore {
    /** Sends one upload request. */
    public interface Repository {
        Single fetch(NetworkRequest2 request);
    }

    public Repository repository;
    public String logPath;
    public Object bundle;
    public boolean disabled;
    public boolean pending;
    /** Sends the pending data; set by the owner of the store. */
    public Runnable uploader;

    public TripStore(Repository repository, String logPath, Object bundle) {
        this.repository = repository;
        this.logPath = logPath;
        this.bundle = bundle;
    }

    /** Sends the pending data now, unless uploads are disabled. */
    public void flush() {
        if (disabled || !pending) {
            return;
        }
        pending = false;
        if (uploader != null) {
            uploader.run();
        }
    }
}
