package store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import app.index.SortedIndex;
import app.streams.Stream2;
import reactive.Clock;
import schedulers.ExecutorClock;

/**
 * Cache of the entries loaded page by page. entries holds them by key, index keeps the keys in
 * sort order, and updates emits the current entries after each change. Changes run on worker,
 * one at a time.
 */
public final class EntryStore {
    public final Clock worker = new ExecutorClock(Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "entry-store");
        thread.setDaemon(true);
        return thread;
    }), 0);
    public final HashMap entries = new HashMap();
    public final SortedIndex index = new SortedIndex();
    public final Stream2 updates = new Stream2();
    /** Whether a page is loading, as the account controller's load events tell it. */
    public final Stream2 loading = new Stream2();

    /** Adds or replaces an entry; an entry is its own key. */
    public synchronized final void put(Object entry) {
        entries.put(entry, entry);
        index.entries.put(entry, entry);
        if (entry instanceof Comparable) {
            index.keys.add(entry);
        }
    }

    public synchronized final void remove(Object key) {
        entries.remove(key);
        index.entries.remove(key);
        index.keys.remove(key);
    }

    public synchronized final void clear() {
        entries.clear();
        index.keys.clear();
        index.entries.clear();
    }

    /** Emits the entries, in index order for those that sort and then the rest. */
    public final void publish() {
        ArrayList snapshot;
        synchronized (this) {
            snapshot = new ArrayList(index.keys);
            for (Object entry : entries.values()) {
                if (!(entry instanceof Comparable)) {
                    snapshot.add(entry);
                }
            }
        }
        updates.onNext(snapshot);
    }

    /** Called after the index was emptied from outside: drops the entries and emits the empty list. */
    public final void notifyCleared() {
        synchronized (this) {
            entries.clear();
        }
        publish();
    }
}
