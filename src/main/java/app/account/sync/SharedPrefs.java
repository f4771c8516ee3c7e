package app.account.sync;

import java.util.HashMap;

import app.streams.Stream2;

/**
 * A small shared holder that several parts of the app build with their own two values, told apart by kind:
 * (13) a repository and its persistent id, (7) the cache and network loaders, (10) a date and a day offset,
 * or one value alone (the application, a location fetcher). The values are also readable under the names
 * those users give them. It also keeps the pending trip requests by origin, published on subject whenever
 * they change.
 */
public class SharedPrefs {

    public final int kind;
    public final Object first;
    public final Object second;

    // The first or second value under the names its users read.
    public final Object delegate;
    public final Object component;
    public final Object locationFetcher;
    public final Object dateValue;
    public final Object dayOffset;

    /** Pending trip requests by their origin address. */
    public final HashMap<Object, Object> requests = new java.util.LinkedHashMap<>();
    /** Receives the requests' values after each change. */
    public final Stream2<Object> subject = new Stream2<>();

    public SharedPrefs(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.delegate = first;
        this.component = first;
        this.locationFetcher = first;
        this.dateValue = first;
        this.dayOffset = second;
    }

    /** Holds one value (kind -1). */
    public SharedPrefs(Object value) {
        this(-1, value, null);
    }
}
