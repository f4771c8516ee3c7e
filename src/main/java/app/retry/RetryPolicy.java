package app.retry;

import java.util.function.Supplier;

import reactive.Observable;

/**
 * What an address lookup resumes with after it failed (kind 2: the reverse geocoding of a
 * location). The lookup is not repeated: the point simply stays without an address, so the
 * fallback stream ends without a value.
 */
public final class RetryPolicy implements Supplier<Object> {
    public final Object holder;
    public final Object location;
    public final int kind;

    public RetryPolicy(Object holder, Object location, int kind) {
        this.holder = holder;
        this.location = location;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Observable.empty();
    }
}
