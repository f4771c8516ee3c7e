package app.binders;

import app.navigation.TaskStore;
import app.storage.AuthStore;

/** Listens for the analytics of tasks and of sign-in: it reads the task store and the auth store. */
public final class AnalyticsListener {
    public final TaskStore taskStore;
    public final AuthStore authStore;

    public AnalyticsListener(TaskStore taskStore, AuthStore authStore) {
        this.taskStore = taskStore;
        this.authStore = authStore;
    }
}
