/*
 * Bundles a sync coordinator, a component holder and a clock into final fields set once by the
 * constructor.
 */
package fw;

import app.tasks.SyncCoordinator;

import app.sync.ComponentHolder;

import reactive.Clock;

public final class SessionDependencies {
    public final SyncCoordinator store;
    public final ComponentHolder locator;
    public final Clock scheduler;

    public SessionDependencies(SyncCoordinator syncCoordinator, ComponentHolder bind, Clock clock) {
        this.store = syncCoordinator;
        this.locator = bind;
        this.scheduler = clock;
    }
}
