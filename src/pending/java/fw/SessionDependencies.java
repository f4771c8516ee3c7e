package fw;

import app.tasks.SyncCoordinator;

import app.sync.ComponentHolder;

import w50.s_2;

/**
 * Holds the coordinator, component holder and scheduler given to the constructor. All are final.
 */
public final class SessionDependencies {
    public final SyncCoordinator store;
    public final ComponentHolder locator;
    public final s_2 scheduler;

    public SessionDependencies(SyncCoordinator syncCoordinator, ComponentHolder bind, s_2 clock) {
        this.store = syncCoordinator;
        this.locator = bind;
        this.scheduler = clock;
    }
}
