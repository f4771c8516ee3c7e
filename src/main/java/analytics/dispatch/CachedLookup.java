/*
 * Resolves a zero-argument lookup against a shared SlotSink cache. Mode 0 returns the cached
 * info's id as a string symbol, or UNDEFINED if there is none. Any other mode returns a boolean
 * that is true only when info is present and not limited. Each call first refreshes the cache.
 * When no info exists yet, it also waits up to 500 ms on the cache monitor, then drops info whose
 * last update is over an hour old.
 */
package analytics.dispatch;
import analytics.dispatch.BooleanWrapper;

import android.content.Context;

import app.holder4.MultiHolder;

import checks.Diagnostics;

public final class CachedLookup implements ResultResolver {
    public final int mode;
    public final SlotSink cache;
    
    @Override
    public final Symbol resolve(MultiHolder holder, Symbol... arguments) {
        switch (mode) {
            case 0:
                Diagnostics.checkArgument(arguments != null);
                // n is 1 only for an empty argument list, so the check that follows rejects any
                // call that passes arguments.
                int n = (arguments.length == 0) ? 1 : 0;
                Diagnostics.checkArgument(n != 0);
                // Wait briefly for the first refresh; values older than an hour are dropped.
                if (cache.info == null) {
                    // wait() needs the cache's monitor or it throws IllegalMonitorStateException;
                    // wait releases that monitor so a refresh can notify and end the wait early.
                    synchronized (cache) {
                        try {
                            cache.refresh();
                            // An interrupt is swallowed, and the lookup goes on with whatever info
                            // is present.
                            cache.wait(500L);
                        } catch (InterruptedException e) {
                        }
                    }
                } else {
                    cache.refresh();
                }
                long age = System.currentTimeMillis() - cache.lastUpdate;
                String s = null;
                // 3600000 ms is one hour; info last updated 3700000 ms ago is cleared here, so
                // this mode returns UNDEFINED.
                if (age > 3600000L) {
                    cache.info = null;
                }
                if (cache.info != null) {
                    s = cache.info.id;
                }
                if (s != null) {
                    return new StringSymbol(s);
                }
                return ConstantSymbol.UNDEFINED;
            // Every mode other than 0 lands here.
            default:
                Diagnostics.checkArgument(arguments != null);
                n = (arguments.length == 0) ? 1 : 0;
                Diagnostics.checkArgument(n != 0);
                // Wait briefly for the first refresh; values older than an hour are dropped.
                if (cache.info == null) {
                    synchronized (cache) {
                        try {
                            cache.refresh();
                            cache.wait(500L);
                        } catch (InterruptedException e) {
                        }
                    }
                } else {
                    cache.refresh();
                }
                if (System.currentTimeMillis() - cache.lastUpdate > 3600000L) {
                    cache.info = null;
                }
                // Missing info counts as limited and gives false; present info gives the negation
                // of its limited flag.
                Boolean o = !(cache.info == null ? true : cache.info.limited);
                return new BooleanWrapper(o);
        }
    }
    
    public CachedLookup(final Context context, final int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                cache = SlotSink.getInstance(context);
                break;
            default:
                cache = SlotSink.getInstance(context);
                break;
        }
    }
}
