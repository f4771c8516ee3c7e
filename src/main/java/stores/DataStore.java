package stores;

/** One of the app's persisted key-value stores (keys, files, cache, session, user, settings ...). */
public interface DataStore {
}
