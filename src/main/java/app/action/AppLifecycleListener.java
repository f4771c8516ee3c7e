package app.action;

import app.transition.VisibilityCallback;

/**
 * Registered with the app's lifecycle (Processor.registerListener) while a startup controller runs,
 * and removed when it finishes. Kind 1 serves the add-card startup controller. It holds whether the
 * app is in the foreground, as the lifecycle last reported.
 */
public final class AppLifecycleListener implements VisibilityCallback {
    public final Object controller;
    public final int kind;
    public boolean visible;

    public AppLifecycleListener(Object controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.visible = enabled;
    }
}
