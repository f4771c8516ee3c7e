package app.loaders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import app.tasks.PriceMapper;

/**
 * Callable run per subscriber by a price stream. Kind 5: the prices of the given price keys, read
 * from the owner's per-vehicle-type store; null (an empty stream) when none is there.
 */
public final class PriceLoader implements Callable<Object> {
    public final int kind;
    public final PriceMapper owner;
    public final ArrayList keys;

    public PriceLoader(int kind, PriceMapper owner, ArrayList keys) {
        this.kind = kind;
        this.owner = owner;
        this.keys = keys;
    }

    @Override
    public Object call() {
        if (kind != 5 || keys.isEmpty()) {
            return null;
        }
        HashMap prices = PriceMapper.mapByKeys(owner.typeMap.statuses, keys);
        return prices.isEmpty() ? null : prices;
    }
}
