package state;

import app.dispatch8.ContentBinding;
import app.dispatch8.ItemCache;
import app.dispatch8.SessionLoader;
import app.holder4.MultiHolder;

import java.util.Set;

/**
 * The content of a signed-in session as the wallet reads it: the payment plugins, the event
 * aggregator, the item cache, the stored data holder and the session loader.
 */
public final class SessionContext {
    public final Set plugins;
    public final ContentBinding aggregator;
    public final ItemCache itemCache;
    public final MultiHolder holder;
    public final SessionLoader sessionLoader;

    public SessionContext(Set plugins, ContentBinding aggregator, ItemCache itemCache, MultiHolder holder,
            SessionLoader sessionLoader) {
        this.plugins = plugins;
        this.aggregator = aggregator;
        this.itemCache = itemCache;
        this.holder = holder;
        this.sessionLoader = sessionLoader;
    }

    /** The merchants' payment gateways, as the merchant store holds them now and on every change. */
    public Stream stream() {
        return new Stream();
    }

    /** The merchant store's merchants, each as its gateways (MerchantGateways). */
    public final class Stream {
        public reactive.ActivityObservable observable() {
            app.function.ItemStore merchants = aggregator.source;
            return merchants.updates.B(merchants.items.values()).map(SessionContext::gatewaysOf);
        }
    }

    /**
     * Each merchant's gateways: by type, then currency (Dispatcher 18 pairs them with the merchant's limits,
     * which the server sends none of), made the merchant's MerchantGateways (Dispatcher 20).
     */
    static java.util.List gatewaysOf(Object merchants) {
        java.util.List all = new java.util.ArrayList();
        for (Object each : (java.util.Collection) merchants) {
            app.api.DriverEvent merchant = (app.api.DriverEvent) each;
            java.util.Map byType = new java.util.HashMap();
            for (Object gateway : merchant.gateways) {
                app.api.MerchantGateway entry = (app.api.MerchantGateway) gateway;
                java.util.Map byCurrency = (java.util.Map) byType.computeIfAbsent(entry.type, type -> new java.util.LinkedHashMap());
                ((java.util.List) byCurrency.computeIfAbsent(entry.currency, currency -> new java.util.ArrayList())).add(entry.toConfig());
            }
            Object limits = new app.dispatch8.Dispatcher(byType, 18).apply(new java.util.ArrayList());
            all.add(new app.dispatch8.Dispatcher(merchant, 20).apply(limits));
        }
        return all;
    }

    /** The ids of the merchants among the gateways that have a gateway to top up with. */
    public static java.util.Set topUpMerchants(Object gateways) {
        java.util.Set merchants = new java.util.HashSet();
        for (Object each : (java.util.Collection) gateways) {
            app.payment2.MerchantGateways merchant = (app.payment2.MerchantGateways) each;
            if (merchant.gatewaysByType != null && !merchant.gatewaysByType.isEmpty()) {
                merchants.add(merchant.merchantId);
            }
        }
        return merchants;
    }

    /** Whether the merchant store lists the merchant now. */
    public boolean lists(Object merchantId) {
        for (Object merchant : aggregator.source.items.values()) {
            if (java.util.Objects.equals(((app.api.DriverEvent) merchant).origin, merchantId)) {
                return true;
            }
        }
        return false;
    }
}
