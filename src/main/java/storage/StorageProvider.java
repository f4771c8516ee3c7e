/*
 * Memoizes a function key by key in a concurrent map: createMemoizedFunction wraps it, the first
 * call for a key computes and stores the result, and later calls return that stored result. Null
 * keys and results are stored as private sentinels because ConcurrentHashMap rejects nulls.
 */
package storage;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

/** Makes the memoized functions of a lookup scope: each key is computed once, later calls reuse it. */
public class StorageProvider {

    public MemoizedLookup createMemoizedFunction(Function1<Object, Object> compute) {
        return new Memo(compute);
    }

    private static final class Memo implements MemoizedLookup {
        private static final Object NULL_KEY = new Object();
        private static final Object NULL_VALUE = new Object();
        private final ConcurrentHashMap<Object, Object> values = new ConcurrentHashMap<>();
        private final Function1<Object, Object> compute;

        Memo(Function1<Object, Object> compute) {
            this.compute = compute;
        }

        @Override
        public Object invoke(Object key) {
            Object mapKey = key == null ? NULL_KEY : key;
            Object value = values.computeIfAbsent(mapKey, k -> {
                // Passes the caller's key, so compute sees null rather than NULL_KEY.
                Object computed = compute.invoke(key);
                return computed == null ? NULL_VALUE : computed;
            });
            // Turns the sentinel back into null for the caller.
            return value == NULL_VALUE ? null : value;
        }
    }
}
