/*
 * Wraps a ValueSupplier so the source is queried at most once per 30000-unit window, timed by
 * readings from an EventFactory clock.
 */
package app.cache;

import java.util.function.Supplier;

import app.controller.ValueSupplier;

import app.order4.EventFactory;

public final class CachedSupplier implements Supplier {
    public final EventFactory clock;
    public final ValueSupplier source;
    public long expiresAt;
    public Object cachedValue;

    public CachedSupplier(ValueSupplier source) {
        EventFactory factory = new EventFactory(17);
        this.clock = factory;
        this.source = source;
        // Long.MIN_VALUE makes the first get always fetch, since every clock reading is at least
        // that.
        this.expiresAt = Long.MIN_VALUE;
    }

    @Override
    public final Object get() {
        long nowMillis = (Long) this.clock.get();
        if (nowMillis >= this.expiresAt) {
            this.cachedValue = this.source.get();
            // A fetch at reading 1000 serves the cached value for readings below 31000 and
            // refetches at 31000.
            this.expiresAt = nowMillis + 30000L;
        }
        return this.cachedValue;
    }
}
