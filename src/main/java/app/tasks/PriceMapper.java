/*
 * Builds price streams for a list of PriceKey values by matching the keys' types against the
 * statuses held in a ConsentStatusMap. loadPrices narrows those statuses to the requested types,
 * hands them to MapFilter in mode 0, and combines that with a PriceLoader stream for the same
 * keys. mapByKeys is the helper MapFilter uses to pair keys with map entries.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import app.api.VehicleType;
import app.session.SessionHolder;
import app.keys.PriceKey;
import app.loaders.PriceLoader;
import logging.Logger2;
import app.mapping.KeyExtractor;
import reactive.ActivityObservable;
import reactive.Observable;
import app.sources.ImageSource;
import observables.CallableObservable;
import app.reactive.streams.CombinedStream;
import app.reactive.values.ValueToStream;
import app.tasks3.ConsentStatusMap;
import app.util3.CollectionUtils;

public final class PriceMapper {
    public final Logger2 log;
    public final SessionHolder source;
    public final ConsentStatusMap typeMap;

    public PriceMapper(SessionHolder source, ConsentStatusMap typeMap) {
        this.log = Logger2.forClass(PriceMapper.class);
        this.source = source;
        this.typeMap = typeMap;
    }

    /// <summary>Loads the prices for the provided list of price keys.</summary>
    ///
    /// <param name="keys">The price keys to load.</param>
    public final ActivityObservable loadPrices(ArrayList keys) {
        // The HashSet drops repeated types, so ten keys of two types give two lookups.
        HashSet<VehicleType> types = new HashSet<VehicleType>(CollectionUtils.map(keys, new KeyExtractor(3)));
        EnumMap typeMap2 = this.typeMap.statuses;
        // The EnumMap keeps only the types found in statuses and iterates them in enum order.
        Map map = new EnumMap(VehicleType.class);
        for (VehicleType vt : types) {
            if (!typeMap2.containsKey(vt))
                continue;
            map.put(vt, typeMap2.get(vt));
        }
        Observable source;
        Map filtered = map;
        if (filtered.size() > 0) {
            source = Observable.of(filtered);
        } else {
            // With no matching status, the source is ImageSource.INSTANCE instead of an empty map.
            source = com.bumptech.glide.d_2.o(ImageSource.INSTANCE);
        }
        // The same keys list goes to MapFilter, which removes matched keys from it, and to the
        // PriceLoader below.
        MapFilter mapFilter = new MapFilter(this, keys, 0);
        ActivityObservable res = com.bumptech.glide.d_2.p(new ValueToStream(1, source, mapFilter));

        PriceLoader action = new PriceLoader(5, this, keys);
        ActivityObservable source2 = com.bumptech.glide.d_2.p(new CallableObservable(action, 2));

        Objects.requireNonNull(source2, "other is null");

        return com.bumptech.glide.d_2.p(new CombinedStream(res, source2, 8));
    }

    // Collects the values of the map for the given keys, keyed by the price keys themselves.
    public static HashMap mapByKeys(Map map, ArrayList list) {
        HashMap map2 = new HashMap<>();
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            // Each element must be a PriceKey or the cast throws. Keys whose type is absent are
            // skipped, and equal keys collapse into one entry. Example: keys [A(car), B(truck)]
            // and map {car: s} give {A: s}.
            PriceKey key = (PriceKey) iterator.next();
            if (map.containsKey(key.type)) {
                map2.put(key, map.get(key.type));
            }
        }

        return map2;
    }
}
