package app.storage;

import app.dispatch5.TaggedHolder;
import subjects.ValueSubject;

/**
 * The search screen's state: whether a search is loading, its results, and the tags found (kept
 * sorted and by key, in the tags holder); publish hands the current state on to the listener.
 */
public final class SearchStore {
    public final ValueSubject loading = ValueSubject.createDefault(Boolean.FALSE);
    public final ValueSubject results = ValueSubject.create();
    public final TaggedHolder tags;
    /** Told each time the state is published, or null. */
    public Runnable listener;

    public SearchStore(TaggedHolder tags) {
        this.tags = tags;
    }

    public void publish() {
        if (listener != null) {
            listener.run();
        }
    }
}
