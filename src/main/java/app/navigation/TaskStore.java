package app.navigation;

/** The store of the app's tasks that the analytics listener reads (the graph hands the one instance round). */
public final class TaskStore {
}
