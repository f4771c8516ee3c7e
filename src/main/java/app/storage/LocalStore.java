package app.storage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;

import app.api.CompanyDocument;
import reactive.ActivityObservable;

/**
 * The account's documents kept on this device, by id. saveAll replaces them with the list the session
 * delivered; loading stays true until the app says the first load is over.
 */
public final class LocalStore {

    /** Makes the streams the store's readers get. */
    public static final class Source {
        public ActivityObservable fromIterable(Iterable<?> values) {
            return ActivityObservable.fromIterable(values);
        }
    }

    public final LinkedHashMap<String, Object> cache = new LinkedHashMap<>();
    public final Source source = new Source();
    public volatile boolean loading = true;
    private List<Object> saved;

    public synchronized void saveAll(List<?> documents) {
        cache.clear();
        for (Object document : documents) {
            String id = document instanceof CompanyDocument ? ((CompanyDocument) document).id : String.valueOf(document);
            cache.put(id, document);
        }
        saved = new ArrayList<>(documents);
    }

    /** The last saved list; empty before the first save. */
    public synchronized Optional<List<Object>> current() {
        return Optional.ofNullable(saved);
    }
}
