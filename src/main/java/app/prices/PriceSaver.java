package app.prices;

import java.util.Map;

import app.tasks3.ConsentStatusMap;

/**
 * Action run by a price stream. Kind 15: stores the fetched prices (key to price) in the owner's
 * per-vehicle-type store, replacing earlier entries of the same keys.
 */
public final class PriceSaver implements Runnable {
    public final int kind;
    public final ConsentStatusMap store;
    public final Map prices;

    public PriceSaver(int kind, ConsentStatusMap store, Map prices) {
        this.kind = kind;
        this.store = store;
        this.prices = prices;
    }

    @Override
    public void run() {
        if (kind == 15) {
            store.statuses.putAll(prices);
        }
    }
}
