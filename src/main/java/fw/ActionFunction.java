/*
 * A one-argument function that reads the region id from the captured RegionInfoResponse, with its
 * branch chosen by the constructor. The two-argument constructor selects kind 0, which takes a
 * Money. The three-argument constructor selects kind 1, which takes an ItemsFragment and first
 * filters its items with SimpleFunction(8). Both branches call getClass on the messaging component
 * and read source.info.id, so messaging, source and its info must be non-null.
 */
package fw;

import com.google.firebase.messaging.s_2;

import app.ui.list.ItemsFragment;

import loadbalance.SimpleFunction;

import app.api.RegionInfoResponse;

import app.message.Money;

import app.util3.CollectionUtils;

public final class ActionFunction implements z50.i_2 {
    public final int kind;
    public final s_2 messaging;
    public final RegionInfoResponse source;

    public ActionFunction(s_2 messagingService, RegionInfoResponse regionInfoResponse) {
        this.kind = 0;
        this.messaging = messagingService;
        this.source = regionInfoResponse;
    }

    @Override
    public final Object apply_2(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    Money money = (Money) obj;
                    this.messaging.getClass();
                    String regionId = this.source.info.id;
                    throw null;
                }
            default:
                {
                    ItemsFragment itemsFragment = (ItemsFragment) obj;
                    this.messaging.getClass();
                    CollectionUtils.filter(itemsFragment.items, new SimpleFunction(8));
                    String regionId = this.source.info.id;
                    throw null;
                }
        }
    }

    public ActionFunction(s_2 messagingService, Money money, RegionInfoResponse regionInfoResponse) {
        this.kind = 1;
        this.messaging = messagingService;
        this.source = regionInfoResponse;
    }
}
