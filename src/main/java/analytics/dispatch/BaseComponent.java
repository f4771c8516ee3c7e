package analytics.dispatch;

import android.util.Log;

/** An analytics component: it registers itself once initialized and logs under the analytics tag. */
public abstract class BaseComponent {
    private final AppContext environment;
    private boolean initialized;

    protected BaseComponent(AppContext environment) {
        this.environment = environment;
    }

    /** Called once by initialize; a component may publish itself here. */
    public abstract void registerInstance();

    public final void initialize() {
        registerInstance();
        initialized = true;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    protected final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final AppContext getEnvironment() {
        return environment;
    }

    public final void logWarning(String message, Object detail) {
        Log.w("GAv4", detail == null ? message : message + ": " + detail);
    }
}
