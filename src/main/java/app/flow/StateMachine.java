package app.flow;

import app.navigation.BackStack;

/**
 * Runs a screen flow over its back stack, with the screen's components; start puts the given first
 * state on the stack (null puts none: the flow starts on an empty stack).
 */
public final class StateMachine {
    public final BackStack backStack;
    public final Object components;
    /** Whether start has run. */
    public boolean started;

    public StateMachine(BackStack backStack, Object components) {
        this.backStack = backStack;
        this.components = components;
    }

    /** Stops the flow; its back stack is left as it is. */
    public void stop() {
        started = false;
    }

    public void start(Object initialState) {
        started = true;
        if (initialState != null) {
            backStack.entries.add(initialState);
        }
    }
}
