package app.settings;

/** The set of settings the app runs with; the app has only the DEFAULT one. */
public enum SettingsProfile {
    DEFAULT
}
