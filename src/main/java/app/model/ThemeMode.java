package app.model;

/**
 * Whether a view is drawn for a light or a dark background.
 */
public enum ThemeMode {
    LIGHT,
    DARK
}
