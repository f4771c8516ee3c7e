package storage;

import java.util.HashMap;
import java.util.Map;

import config.ConfigSnapshot;
import rolloutstate.RolloutSnapshot;

/**
 * Kept state of two kinds: per-product review values (keyed by product key or product id), and the
 * rollout state published for each remote-config snapshot (keyed by its template version).
 */
public final class StateStore {
    private final Map<Object, Object> values = new HashMap<>();
    private final Map<Long, RolloutSnapshot> rollouts = new HashMap<>();

    public synchronized void put(Object key, Object value) {
        values.put(key, value);
    }

    public synchronized Object get(Object key) {
        return values.get(key);
    }

    public synchronized void remove(Object key) {
        values.remove(key);
    }

    /** Keeps the rollout state of one config snapshot. */
    public synchronized void putRollouts(ConfigSnapshot snapshot, RolloutSnapshot state) {
        rollouts.put(snapshot.templateVersion, state);
    }

    /** The rollout state kept for the snapshot's template version, or null. */
    public synchronized RolloutSnapshot rolloutsOf(ConfigSnapshot snapshot) {
        return rollouts.get(snapshot.templateVersion);
    }
}
