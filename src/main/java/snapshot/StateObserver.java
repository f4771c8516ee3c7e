package snapshot;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import androidx.collection.MutableObjectIntMap;

/**
 * Records which state values each observed scope reads, so a change of a value can be traced back
 * to the scopes that read it. Reads are recorded under lock into the current scope map.
 */
public class StateObserver {
    public final Object lock = new Object();
    /** The map of the scope being observed now, or null when none is. */
    public ScopeMap currentScopeMap;

    /** The reads of the scopes observed with one change callback. */
    public static final class ScopeMap {
        /** The scope being observed now, or null. */
        public Object currentScope;
        /** The snapshot token the current reads belong to. */
        public int currentToken = -1;
        /** The values read by the current scope, with the token of their last read; null until the first read. */
        public MutableObjectIntMap<Object> currentScopeReads;
        /** Each scope's reads. */
        public final HashMap<Object, MutableObjectIntMap<Object>> scopeReads = new HashMap<>();
        /** Each value's reading scopes. */
        public final HashMap<Object, Set<Object>> valueToScopes = new HashMap<>();

        /** Records that scope read value under token; a value read for the first time gains the scope. */
        public void recordRead(Object value, int token, Object scope, MutableObjectIntMap<Object> reads) {
            int previous = reads.put(value, token, -1);
            if (previous == -1) {
                valueToScopes.computeIfAbsent(value, key -> new LinkedHashSet<>()).add(scope);
            }
        }
    }
}
