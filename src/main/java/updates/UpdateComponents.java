package updates;

import app.tasks.ComponentHolder;

/**
 * The in-app update components, built once on first use (under this class's lock) and shared.
 */
public final class UpdateComponents {
    public static ComponentHolder component;

    private UpdateComponents() {
    }
}
