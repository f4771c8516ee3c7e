package app.phone.source;

import java.util.concurrent.ConcurrentHashMap;

/** The alternate number formats loaded so far, by country calling code. */
public final class AlternateFormatsCache {
    private final ConcurrentHashMap<Integer, Object> byCallingCode = new ConcurrentHashMap<>();

    public Object get(int callingCode) {
        return byCallingCode.get(callingCode);
    }

    public void put(int callingCode, Object formats) {
        byCallingCode.putIfAbsent(callingCode, formats);
    }
}
