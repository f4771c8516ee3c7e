package app.action;

/**
 * Registered with the app's lifecycle while a startup controller runs, and removed when it
 * finishes. Kind 1 serves the add-card startup controller.
 */
public final class AppLifecycleListener {
    public final Object controller;
    public final int kind;

    public AppLifecycleListener(Object controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }
}
