package rolloutstate;

import java.util.Collections;
import java.util.Set;

/** The rollouts active in one published remote configuration: the set of rollout assignments. */
public final class RolloutSnapshot {
    public final Set<Object> assignments;

    public RolloutSnapshot(Set<Object> assignments) {
        this.assignments = Collections.unmodifiableSet(assignments);
    }
}
