/*
 * Uses the ContextHolder's lookup prefs for points and its locale store for addresses; the kind
 * fixed at construction picks which.
 */
package app.dispatch8;

import app.account.sync.SharedPrefs;
import app.dispatch4.CallbackDispatcher;
import app.locale.LocaleHolder;
import app.location.LocationFetcher;
import app.message.Address;
import app.message.Point2;
import app.messaging2.MultiHandler;
import app.order.DispatchRunnable;

/**
 * Kind 0 takes a Point2 and fetches its location. Any other kind takes an Address, dispatches it
 * to the locale holder, then yields that same address.
 */
public final class ResultMapper implements z50.i_2 {
    public final int kind;
    public final ContextHolder owner;

    public ResultMapper(ContextHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply_2(Object obj) {
        switch (this.kind) {
            case 0: {
                Point2 point = (Point2) obj;
                SharedPrefs prefs = this.owner.lookup;
                // prefs.locationFetcher must be a LocationFetcher or the cast throws. The
                // CallbackDispatcher is created once per value, when this line runs, and is bound
                // as the receiver of its ::accept reference.
                w50.g_2 located = w50.g_2.wrapMaybe(((LocationFetcher) prefs.locationFetcher).fetch(point)).e((java.util.function.Consumer) new CallbackDispatcher(prefs, 7)::accept);
                // The filter step built on the next lines uses b60.f_2.f, typed
                // AlwaysTruePredicate.
                predicates.AlwaysTruePredicate errorHandler = b60.f_2.f;
                located.getClass();
                return w50.g_2.wrapMaybe(com.bumptech.glide.d_2.o(new h60.q_2(located, errorHandler, 1))).f((java.util.function.Consumer) new MultiHandler(3)::accept);
            }
            default: {
                Address address = (Address) obj;
                LocaleHolder holder = this.owner.store;
                // Throws NullPointerException here if the holder is null, before any work is
                // built.
                holder.getClass();
                return com.bumptech.glide.d_2.n(new completables.ActionCompletable(new DispatchRunnable(26, holder, address), 2)).d(w50.g_2.j(address));
            }
        }
    }
}
