package app.preferences;

/**
 * Holds the settings the server last sent (value, replaced on each settings message), the app
 * settings and the card settings source, for the screens and steps that read them.
 */
public final class SettingsHolder {
    public Object value;
    public Object settings;
    public Object cardSettings;

    public Object get() {
        return value;
    }
}
