package app.change;

import app.data.DocumentWrapper;
import app.streams.Stream2;
import java.util.LinkedHashMap;

/**
 * The local copy of the user's documents and their unsent changes, keyed by document id (in the
 * order they were added). updates emits the map each time a change is reported. The other fields
 * hold values that other users of this holder set and read.
 */
public final class ChangeInfo {
    public final LinkedHashMap<String, DocumentWrapper> documents = new LinkedHashMap<>();
    public final LinkedHashMap<String, DocumentWrapper> entries = documents;
    public final LinkedHashMap<String, DocumentWrapper> changesById = documents;
    public final Stream2<Object> updates = new Stream2<>();
    public final Stream2<Object> stream = updates;
    public Object subject;
    public Object extra;
    public Object items;
    public Object pendingItems;

    /** Tells the subscribers of updates that the documents changed. */
    public void notifyChanged() {
        updates.onNext(documents);
    }
}
