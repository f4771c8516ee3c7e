package app.settings.store;

import java.util.function.Supplier;

import app.settings2.AppProperties;

/**
 * The customer settings: the current value, and the store whose state announces every change.
 */
public final class SettingsRepository implements Supplier<Object> {
    public final Store store;
    /** The current settings, or null before they are loaded. */
    public volatile Object current;

    public SettingsRepository(Store store) {
        this.store = store;
    }

    @Override
    public Object get() {
        return current;
    }

    /** The stored settings state; its changes stream fires on every change. */
    public static final class Store {
        public final AppProperties state;

        public Store(AppProperties state) {
            this.state = state;
        }
    }
}
