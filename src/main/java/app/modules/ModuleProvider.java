package app.modules;

import app.delegate.ProfileSource;
import app.loading.service.LoadingService;
import java.util.function.Supplier;
import javax.inject.Provider;
import tracking.AnalyticsState;

/**
 * Makes one app-wide part, chosen by kind: 26 the analytics state, 28 the performance traces
 * (performance monitoring is not available here, so there is no tracer; collection starts on).
 * Kind 27 (the ride reminders) has nothing to make in this version and gives null. 29 a new loading
 * service (the contact links screen's).
 */
public final class ModuleProvider implements Supplier<Object>, Provider<Object> {
    public final Object components;
    public final int kind;

    public ModuleProvider(Object components, int kind) {
        this.components = components;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 26:
                return new AnalyticsState();
            case 28:
                return new ProfileSource(null, true);
            case 29:
                return new LoadingService();
            default:
                return null;
        }
    }
}
