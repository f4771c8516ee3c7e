package app.dispatch8;

import java.util.ArrayList;
import java.util.function.Consumer;

import app.function.ItemStore;
import app.util.Pair;

/**
 * Applies a stream's values to an item store, by kind, and publishes the items after each change.
 * Kind 0: a source event, a wallet's update (GatewayUpdate), or a Pair of an item's id and the item (a null item removes it).
 * Kind 1: the reset subject emitted: every item and id is dropped.
 */
public final class ArrayHolder implements Consumer<Object> {
    public final ItemStore values;
    public final int kind;

    public ArrayHolder(ItemStore values, int kind) {
        this.values = values;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        synchronized (values) {
            if (kind == 0 && value instanceof api.GatewayUpdate) {
                // A wallet's update (message 961), applied as DispatchRunnable 22 applies one: the
                // first for a merchant makes its option, later ones change its label and balances.
                api.GatewayUpdate update = (api.GatewayUpdate) value;
                app.payment2.PaymentOption option = (app.payment2.PaymentOption) values.items.get(update.merchant);
                if (option == null) {
                    values.items.put(update.merchant, new app.payment2.PaymentOption(update.merchant, update.provider, update.label, update.details));
                    values.keys.add(update.merchant);
                } else {
                    option.label = update.label;
                    option.details = update.details == null ? java.util.Collections.EMPTY_LIST : update.details;
                }
            } else if (kind == 0) {
                if (!(value instanceof Pair)) {
                    return;
                }
                Pair pair = (Pair) value;
                if (pair.second == null) {
                    values.items.remove(pair.first);
                    values.keys.remove(pair.first);
                } else {
                    values.items.put(pair.first, pair.second);
                    values.keys.add(pair.first);
                }
            } else {
                values.items.clear();
                values.keys.clear();
            }
            values.updates.onNext(new ArrayList<>(values.items.values()));
        }
    }
}
