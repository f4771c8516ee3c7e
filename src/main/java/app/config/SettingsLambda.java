package app.config;

import java.util.function.Supplier;

import app.settings.Settings;

/** Supplies the app settings it holds (kind 19: the order screen's settings provider). */
public final class SettingsLambda implements Supplier<Object> {
    public final Settings settings;
    public final int kind;

    public SettingsLambda(Settings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return settings;
    }
}
