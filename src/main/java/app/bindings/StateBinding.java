package app.bindings;

import state.StateStore;

/** Binds a screen to a state store; the kind is kept as given (23: the switching provider's default). */
public final class StateBinding {
    public final StateStore store;
    public final int kind;

    public StateBinding(StateStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }
}
