package app.phone.source;

import java.util.concurrent.ConcurrentHashMap;

/** The phone-number metadata loaded so far, by region code. */
public final class MetadataCache {
    private final ConcurrentHashMap<String, Object> byRegion = new ConcurrentHashMap<>();

    public Object get(String regionCode) {
        return byRegion.get(regionCode);
    }

    public void put(String regionCode, Object metadata) {
        byRegion.putIfAbsent(regionCode, metadata);
    }
}
