package app.store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the server's answers by key (such as the prices of a batch request) for later reads. */
public final class ResponseStore {
    private final Map<Object, Object> responses = new ConcurrentHashMap<>();

    public void put(Object key, Object response) {
        if (response == null) {
            responses.remove(key);
        } else {
            responses.put(key, response);
        }
    }

    /** The answer kept for the key; null when there is none. */
    public Object get(Object key) {
        return responses.get(key);
    }
}
