package app.settings;

import java.util.function.Supplier;

import app.model.CustomerSettings;

/**
 * Gives the current customer settings from its source: another provider, or a supplier of the
 * settings (the settings repository's current value).
 */
public final class SettingsProvider {
    public final Object source;

    public SettingsProvider(Object source) {
        this.source = source;
    }

    public Object settings() {
        if (source instanceof SettingsProvider) {
            return ((SettingsProvider) source).settings();
        }
        if (source instanceof Supplier) {
            return ((Supplier<?>) source).get();
        }
        return source;
    }

    public CustomerSettings get() {
        return (CustomerSettings) settings();
    }
}
