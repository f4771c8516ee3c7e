/*
 * Caches a ValueSupplier's result and fetches it again only when needsRefresh is set or the clock
 * has moved 30000 units since the last fetch. In this package callers read a Boolean through it.
 */
package connection.trace;

import java.util.function.Supplier;

import app.controller.ValueSupplier;
import app.order4.EventFactory;

public final class CachedSupplier implements Supplier<Object> {
    public final ValueSupplier source;
    public long lastRefreshTime;
    public Object cachedValue;
    public final EventFactory clock;
    public boolean needsRefresh = true;

    public CachedSupplier(ValueSupplier source) {
        this.source = source;
        this.clock = new EventFactory(17);
    }

    // Refreshes the cached value at most every 30 seconds.
    @Override
    public Object get() {
        long currentTime = (Long) clock.get();
        // Example: after a refresh at 1000, a call at 31000 gives a gap of 30000 and fetches
        // again, while a call at 30999 returns the cached value. The first call always fetches
        // because needsRefresh starts true.
        if (this.needsRefresh || ((currentTime - this.lastRefreshTime) >= 30000)) {
            this.needsRefresh = false;
            this.lastRefreshTime = currentTime;
            this.cachedValue = this.source.get();
        }
        return this.cachedValue;
    }
}
