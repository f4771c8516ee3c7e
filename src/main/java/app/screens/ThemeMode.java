package app.screens;

/** The theme choices of the settings menu, in the order the menu lists them. */
public enum ThemeMode {
    USE_DEFAULT_SETTINGS,
    LIGHT_MODE,
    DARK_MODE
}
