package app.session;

import java.util.HashMap;
import kotlin.Pair;
import reactive.ActivityObservable;

/**
 * A holder of session parts; the callers fill and read the fields they need:
 * - kind 21 (referrals): source is the referral settings, delegate what handles their result;
 * - kind 3 (analytics): source is the analytics bridge, delegate the preference holder;
 * - kind 17 (prices): byGroup collects prices by tariff group and option, extras the rest;
 * - made from a handler registry: source is the registry;
 * - made from pricing, tariff and price type: source is the stream of the latest tariff and price
 *   type as a Pair, and delegate is the pricing.
 * The other fields (store, session, logger, proxy, hitSettings) are set by whoever builds the
 * holder for those callers.
 */
public final class SessionHolder {
    public final int kind;
    public Object source;
    public Object delegate;
    public Object store;
    public Object session;
    public Object logger;
    public Object proxy;
    public Object hitSettings;
    public Object extras;
    public final HashMap byGroup = new HashMap();

    public SessionHolder(int kind) {
        this.kind = kind;
    }

    public SessionHolder(int kind, Object source, Object delegate) {
        this.kind = kind;
        this.source = source;
        this.delegate = delegate;
    }

    public SessionHolder(Object registry) {
        this.kind = -1;
        this.source = registry;
    }

    public SessionHolder(Object pricing, ActivityObservable tariff, ActivityObservable priceType) {
        this.kind = -1;
        this.delegate = pricing;
        this.source = ActivityObservable.combineLatest(tariff, priceType, Pair::new);
    }
}
