/*
 * Three callbacks sharing a Pipeline. apply_2 builds the price request for an order draft, test
 * keeps order details that carry an order, and the two-argument apply merges a returned price list
 * with tariff groups into a RateTable. Pipeline.EMPTY links the first and last: apply_2 places it
 * into the request chain, and apply returns an empty Optional when it sees that instance.
 */
package fw;

import dispatch.DispatchCallable;

import app.tasks.ClientHolder;
import app.tasks.RequestCallable;

import loadbalance.SimpleFunction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import app.api.OrderDetails;
import app.order.draft.OrderDraft;
import app.api.PriceList;
import app.api.ZonePrice;
import app.api.ZoneTariff;

import app.text.TariffGroup;

import app.pricing.RateTable;

import app.message.OrderOptions;

import app.util3.MapEntry;

import app.callbacks.BaseHost;

import pairs.Tuple;

import app.session.SessionHolder;

public final class ResultCombiner implements z50.i_2, z50.c_2, z50.j_2 {
    public final Pipeline parent;

    public ResultCombiner(Pipeline paymentHandler) {
        this.parent = paymentHandler;
    }

    @Override
    public Object apply_2(Object obj) {
        // The tuple's second element is the order draft and its third the order options.
        Tuple tuple = (Tuple) obj;
        ClientHolder clientHolder = this.parent.context;
        OrderDraft draft = (OrderDraft) tuple.second;
        OrderOptions options = (OrderOptions) tuple.third;
        BaseHost client = clientHolder.client;
        // Two calls are prepared from the draft: the first through the holder's client, the second
        // through RequestCallable with the options, attached to the first's chain.
        DispatchCallable dispatchCallable = new DispatchCallable(18, client, draft);
        w50.g_2 first = com.bumptech.glide.d_2.o(new h60.f_2(dispatchCallable, 1));
        RequestCallable requestCallable = new RequestCallable(clientHolder, draft, options, 1);
        return first.r(com.bumptech.glide.d_2.o(new h60.f_2(requestCallable, 1))).t().B(Pipeline.EMPTY);
    }

    @Override
    public boolean test(Object obj) {
        OrderDetails orderDetails = (OrderDetails) obj;
        this.parent.getClass();
        // Order details without an order are filtered out.
        return orderDetails.order != null;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        PriceList priceList = (PriceList) obj;
        List list = (List) obj2;
        this.parent.getClass();
        if (priceList == Pipeline.EMPTY) {
            return Optional.empty();
        }
        ArrayList extras = priceList.extras;
        List zonePrices = priceList.zonePrices;
        HashMap hashMap = new HashMap();
        // Maps each tariff id to its group. An id listed under two groups ends up with the later
        // one, because put overwrites.
        for (MapEntry mapEntry : (List<MapEntry>) list) {
            for (ZoneTariff zoneTariff : (List<ZoneTariff>) mapEntry.value) {
                hashMap.put(zoneTariff.id, (TariffGroup) mapEntry.key);
            }
        }
        HashMap hashMap2 = new HashMap();
        if (zonePrices == null) {
            zonePrices = Collections.EMPTY_LIST;
        }
        Iterator it = zonePrices.iterator();
        while (it.hasNext()) {
            ZonePrice zonePrice = (ZonePrice) it.next();
            // Prices whose tariff id has no group are dropped. Example: groups G1 = [t1, t2] and
            // G2 = [t3], with prices for t1, t3 and t9, give {G1: [p1], G2: [p3]}.
            TariffGroup zone = (TariffGroup) hashMap.get(zonePrice.tariffId);
            if (zone != null) {
                hashMap2.computeIfAbsent(zone, new SimpleFunction(7));
                ((List) hashMap2.get(zone)).add(zonePrice);
            }
        }
        // If no price matches a group, the result is an empty Optional rather than an empty table.
        if (hashMap2.isEmpty()) {
            return Optional.empty();
        }
        SessionHolder sessionHolder = new SessionHolder(17);
        sessionHolder.extras = extras;
        // ActionDispatcher kind 0 receives each group with its prices and fills
        // sessionHolder.byGroup by option. The extras set just above are read back untouched for
        // the RateTable.
        hashMap2.forEach(new ActionDispatcher(sessionHolder, 0));
        List items = (List) sessionHolder.extras;
        HashMap groups = (HashMap) sessionHolder.byGroup;
        return Optional.of(new RateTable(groups, items));
    }
}
