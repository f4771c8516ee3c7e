package app.store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one update subject per order, made on first request, so every screen watching an order
 * shares the same stream.
 */
public final class OrderStore {
    public final Map<Object, Object> subjectsByOrder = new ConcurrentHashMap<>();
}
