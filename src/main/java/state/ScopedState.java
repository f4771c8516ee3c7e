package state;

import java.util.Map;

import scopes.ScopeInfo;
import scopes.ScopeOwner;

/** State kept for a scope owner: the values it starts with and the scope's info. */
public final class ScopedState {
    public final ScopeOwner owner;
    public final Map<?, ?> values;
    public final ScopeInfo info;

    public ScopedState(ScopeOwner owner, Map<?, ?> values, ScopeInfo info) {
        this.owner = owner;
        this.values = values;
        this.info = info;
    }
}
