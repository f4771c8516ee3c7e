package network.settings;

import java.util.function.Function;

import app.notifications.NotificationManager;

/**
 * Maps a settings event to the settings it leaves: an update signal gives the current values, and a
 * freshly loaded configuration is first kept as the manager's current one.
 */
public final class SettingsStateMapper implements Function<Object, Object> {
    public final NotificationManager settings;

    public SettingsStateMapper(NotificationManager settings) {
        this.settings = settings;
    }

    @Override
    public Object apply(Object value) {
        if (value != null && value != kotlin.Unit.INSTANCE && value != settings.values) {
            settings.current = value;
        }
        return settings.values;
    }
}
