/*
 * Handles one map emitted for PriceMapper, in one of two modes fixed at construction. Mode 0
 * splits the requested keys into those whose type is in the map and those that are not, and merges
 * in a PriceLoader stream for the rest. Any other mode re-emits the map while saving it, then
 * passes the combined stream through a ResultCollector built on the same keys.
 */
package app.tasks;

import app.reactive.streams.CombinedStream;
import operators.Transform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.action.HandlerErrorConsumer;
import app.loaders.PriceLoader;
import logging.Logger2;
import app.prices.PriceSaver;
import reactive.ActivityObservable;
import reactive.Completable;
import app.reactive.errors.ErrorFilter;
import functions.Callback;
import app.reactive.internal.Filters;
import observables.CallableObservable;
import app.completable.CompletableOp;
import completables.ActionCompletable;
import app.tasks3.ConsentStatusMap;

public final class MapFilter implements Callback {

    public final PriceMapper owner;
    public final ArrayList keys;

    public final int mode;

    public MapFilter(PriceMapper m, ArrayList list, int mode) {
        this.mode = mode;
        this.owner = m;
        this.keys = list;
    }

    @Override
    public final Object apply(Object o) {
        Map feedMap = (Map) o;
        switch (this.mode) {
            case 0: {
                PriceMapper i = this.owner;
                ArrayList keys = this.keys;
                HashMap existing = PriceMapper.mapByKeys(feedMap, keys);
                // Keys left are missed ones
                keys.removeAll(existing.keySet());
                w50Data: {
                }
                ActivityObservable data = ActivityObservable.of(existing);
                // Load prices for the keys that are missing
                if (keys.size() > 0) {
                    // When every key matched, no loader is made and only the found entries are
                    // emitted.
                    PriceLoader action = new PriceLoader(5, i, keys);
                    ActivityObservable missing = com.bumptech.glide.d_2.p(new CallableObservable(action, 2));
                    Objects.requireNonNull(missing, "other is null");
                    data = ActivityObservable.merge(data, missing);
                }
                return data;
            }
            default: {
                ActivityObservable data = ActivityObservable.of(feedMap);

                PriceMapper i = this.owner;
                // Store the feed
                ConsentStatusMap typeMap2 = i.typeMap;
                PriceSaver saver = new PriceSaver(15, typeMap2, feedMap);
                Completable action = com.bumptech.glide.d_2.n(new ActionCompletable(saver, 4));

                Logger2 errorHandler = i.log;
                // The save is not started here. It is handed to CombinedStream together with the
                // feed stream, and its errors reach the owner's log through HandlerErrorConsumer
                // before Filters.DEFAULT is applied.
                Completable logged = action.onError(new HandlerErrorConsumer(errorHandler, 4));

                ErrorFilter filter = Filters.DEFAULT;
                Completable guarded = com.bumptech.glide.d_2.n(new CompletableOp(3, logged, filter));
                Objects.requireNonNull(guarded, "other is null");
                ActivityObservable combined = com.bumptech.glide.d_2.p(new CombinedStream(data, guarded, 1));
                ResultCollector collector = new ResultCollector(this.keys);

                return com.bumptech.glide.d_2.p(new Transform(combined, collector, 3));
            }
        }
    }
}
