package app.cache;

import java.util.concurrent.ConcurrentHashMap;

/** In-memory payment state: one status stream per order id, created on first use. */
public final class PaymentCache {
    public final ConcurrentHashMap<Object, Object> statusStreams = new ConcurrentHashMap<>();
}
