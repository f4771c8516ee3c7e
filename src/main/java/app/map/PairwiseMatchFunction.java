/*
 * Combines two inputs with a stored helper. Mode 0 narrows a SavedPlace stream to places more than
 * 350 m from a location. Any other mode checks two lists element by element with a stored
 * BiFunction.
 */
package app.map;

import java.util.List;
import java.util.function.BiFunction;
import java.util.stream.Stream;

import app.holder4.MultiHolder;

import app.message.Location2;

public final class PairwiseMatchFunction implements BiFunction {
    public final int mode;
    public final Object function;

    public PairwiseMatchFunction(Object obj, int mode) {
        this.mode = mode;
        this.function = obj;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                MultiHolder multiHolder = (MultiHolder) this.function;
                Stream stream = (Stream) obj;
                Location2 location2 = (Location2) obj2;
                multiHolder.getClass();
                // Predicate mode 2 keeps places farther than 350 m, or every place when the
                // location is null.
                return stream.filter(new DistanceThresholdPredicate(multiHolder, location2, 2));
            default:
                BiFunction biFunction = (BiFunction) this.function;
                List list = (List) obj;
                List list2 = (List) obj2;
                // Null lists count as empty, so two nulls, or null against an empty list, give
                // TRUE. [a, b] against [a] gives FALSE. Lists of equal size stop at the first pair
                // the BiFunction rejects.
                int size = list != null ? list.size() : 0;
                if (size != (list2 != null ? list2.size() : 0)) {
                    return Boolean.FALSE;
                }
                for (int i = 0; i < size; i++) {
                    if (!((Boolean) biFunction.apply(list.get(i), list2.get(i))).booleanValue()) {
                        return Boolean.FALSE;
                    }
                }
                return Boolean.TRUE;
        }
    }
}
