package settings;

/**
 * A user setting whose change other parts of the app react to.
 */
public enum SettingType {
    LANGUAGE,
    TIMEZONE,
    THEME
}
