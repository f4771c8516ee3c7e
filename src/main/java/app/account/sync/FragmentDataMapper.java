/*
 * Turns an OrderUpdate into a result item for one of the EventHub's stores, picked by kind. The
 * overlay, dialog, intro, tab and sheet kinds, and the default dock kind, wrap the order in an
 * OrderSnapshot, build the matching result type and fill its data from the store. Kinds 3 and 6
 * let the page or toast store create the item itself. Stores are read from the hub at call time,
 * so the hub must already be populated, as EventHubProvider.get does, or the call hits a null
 * store.
 */
package app.account.sync;

import api.OrderUpdate;
import app.api.PaymentOrder;

import app.message.DialogResponseData;
import app.message.DockResponseData;
import app.message.IntroResponseData;
import app.message.OverlayResponseData;
import app.message.SheetResponseData;
import app.message.TabResponseData;

import app.orders.OrderSnapshot;

import app.dialog.DialogResult;
import app.dock.DockResult;
import app.intro.IntroResult;
import app.overlay.OverlayResult;
import app.sheet.SheetResult;
import app.tab.TabResult;

import functions.Callback;

public final class FragmentDataMapper implements Callback {
    /**
     * Chosen at construction: 0 is overlay, 1 dialog, 2 intro, 3 page, 4 tab, 5 sheet, 6 toast,
     * and any other value is dock.
     */
    public final int kind;
    public final EventHub hub;

    public FragmentDataMapper(EventHub eventHub, int i) {
        this.kind = i;
        this.hub = eventHub;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        // The cast happens before the switch, so every kind requires an OrderUpdate input.
        OrderUpdate update = (OrderUpdate) obj;
        switch (kind) {
            case 0: {
                androidx.fragment.app.n_2 overlayStore = this.hub.overlayStore;
                PaymentOrder order = update.order;
                OverlayResult result = new OverlayResult(new OrderSnapshot(order));
                // data is the value field of what the store's w1 returns for the order's
                // methodKey, cast to the response type that matches the store. The other wrapping
                // branches follow the same pattern.
                result.data = ((OverlayResponseData) overlayStore.w1(order.methodKey)).value;
                return result;
            }
            case 1: {
                androidx.fragment.app.n_2 dialogStore = this.hub.dialogStore;
                PaymentOrder order = update.order;
                DialogResult result = new DialogResult(new OrderSnapshot(order));
                result.data = ((DialogResponseData) dialogStore.w1(order.methodKey)).value;
                return result;
            }
            case 2: {
                androidx.fragment.app.n_2 introStore = this.hub.introStore;
                PaymentOrder order = update.order;
                IntroResult result = new IntroResult(new OrderSnapshot(order));
                result.data = ((IntroResponseData) introStore.w1(order.methodKey)).value;
                return result;
            }
            case 3:
                return this.hub.pageStore.createItem(update.order);
            case 4: {
                androidx.fragment.app.n_2 tabStore = this.hub.tabStore;
                PaymentOrder order = update.order;
                TabResult result = new TabResult(new OrderSnapshot(order));
                result.data = ((TabResponseData) tabStore.w1(order.methodKey)).value;
                return result;
            }
            case 5: {
                androidx.fragment.app.n_2 sheetStore = this.hub.sheetStore;
                PaymentOrder order = update.order;
                SheetResult result = new SheetResult(new OrderSnapshot(order));
                result.data = ((SheetResponseData) sheetStore.w1(order.methodKey)).value;
                return result;
            }
            case 6:
                return this.hub.toastStore.createItem(update.order);
            default: {
                androidx.fragment.app.n_2 dockStore = this.hub.dockStore;
                PaymentOrder order = update.order;
                DockResult result = new DockResult(new OrderSnapshot(order));
                result.data = ((DockResponseData) dockStore.w1(order.methodKey)).value;
                return result;
            }
        }
    }
}
