package app.binders;

import app.controllers.ConfigController;
import app.jobs.TaskRunner;
import app.sync.SyncManager;

/** Binds the config controller to the sync manager, running its work through the task runner. */
public final class ControllerBinder {
    public final ConfigController controller;
    public final TaskRunner runner;
    public final SyncManager syncManager;

    public ControllerBinder(ConfigController controller, TaskRunner runner, SyncManager syncManager) {
        this.controller = controller;
        this.runner = runner;
        this.syncManager = syncManager;
    }
}
