package graph;

import app.inject.Provider;

/** The application's shared dependencies that are built on first use. */
public final class DependencyGraph {
    /** Gives the sender of stored crash reports. */
    public final Provider<Object> crashEventSender;

    public DependencyGraph(Provider<Object> crashEventSender) {
        this.crashEventSender = crashEventSender;
    }
}
