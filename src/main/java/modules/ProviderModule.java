package modules;

import app.events.EventSource;

/**
 * A module instance handed to a component when the dependency graph is built; it holds no state,
 * and kind names the part of the graph it serves.
 */
public final class ProviderModule implements EventSource {
    public final int kind;

    public ProviderModule(int kind) {
        this.kind = kind;
    }
}
