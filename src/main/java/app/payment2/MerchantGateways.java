/*
 * Holds a merchant's gateway configs keyed by Handler2, then by Currency2, and offers two lookups
 * for one such pair. One returns a mapped list of every match, the other a Single of the first
 * match. The constructor replaces null limits and sortedGateways with empty lists. gatewaysByType
 * may stay null, and both lookups treat that as no match. equals compares all five fields.
 */
package app.payment2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.message.Currency2;
import app.api.Handler2;

import app.map.GenericDispatcher;

import app.message.Address2;

import singles.SingleMapper;

import reactive.Single;

import app.trip.screen2.ScreenValueMapper;
import app.util3.CollectionUtils;

/**
 * Gateways of one merchant, indexed by Handler2, then by Currency2. Hashing uses only merchantId,
 * which stays consistent with equals because equal objects always share it.
 */
public final class MerchantGateways {
    public final String name;
    public final List sortedGateways;
    public final Address2 merchantId;
    public final List limits;
    public final Map gatewaysByType;

    public MerchantGateways(Address2 address2, String name, List list, Map map, ArrayList arrayList) {
        this.merchantId = address2;
        this.name = name;
        // Because of the empty-list default, a null argument and an empty list compare equal in
        // equals.
        this.limits = list != null ? list : Collections.emptyList();
        // This field has no default, so both lookups guard against a null map.
        this.gatewaysByType = map;
        this.sortedGateways = arrayList != null ? arrayList : Collections.emptyList();
    }

    /**
     * Returns null rather than an empty list when the type or currency has no entry. A stored
     * empty list is still passed to mapAll instead of being treated as missing, unlike in
     * getGatewayTask. Each GatewayConfig is converted by ScreenValueMapper kind 22.
     */
    public final ArrayList getSortedGateways(Handler2 handler2, Currency2 paymentKey) {
        Map<Handler2, Map<Currency2, List>> map = this.gatewaysByType;
        List<GatewayConfig> list = null;
        Map byCurrency = map != null ? (Map) map.get(handler2) : null;
        if (byCurrency != null) {
            list = (List) byCurrency.get(paymentKey);
        }
        if (list == null) {
            return null;
        }
        return CollectionUtils.mapAll(list, new ScreenValueMapper(22));
    }

    public final Single getGatewayTask(Handler2 handler2, Currency2 paymentKey) {
        Map<Handler2, Map<Currency2, List>> map = this.gatewaysByType;
        List<GatewayConfig> list = null;
        Map byCurrency = map != null ? (Map) map.get(handler2) : null;
        if (byCurrency != null) {
            list = (List) byCurrency.get(paymentKey);
        }
        // A missing or empty list goes to Single.d with an IllegalArgumentException; otherwise Single.e
        // receives only the first gateway.
        Single task = (list == null || list.isEmpty()) ? Single.d(new IllegalArgumentException("Merchant doesn't contains any payment gateway for specified payment type and currency")) : Single.e(list.get(0));
        // The chosen Single is wrapped in a SingleMapper with GenericDispatcher kind 23 and passed
        // to d_2.q before being returned.
        return com.bumptech.glide.d_2.q(new SingleMapper(task, new GenericDispatcher(23), 1));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the exact class matches, so subclasses never compare equal. merchantId is
        // dereferenced on this side, so it must be non-null here.
        if (obj != null && MerchantGateways.class == obj.getClass()) {
            MerchantGateways merchantGateways = (MerchantGateways) obj;
            // limits and sortedGateways are compared by list content, so equal elements in the
            // same order match.
            return this.merchantId.equals(merchantGateways.merchantId) && Objects.equals(this.name, merchantGateways.name) && Objects.equals(this.gatewaysByType, merchantGateways.gatewaysByType) && Objects.equals(this.limits, merchantGateways.limits) && Objects.equals(this.sortedGateways, merchantGateways.sortedGateways);
        }
        return false;
    }

    public final int hashCode() {
        return Objects.hash(this.merchantId);
    }
}
