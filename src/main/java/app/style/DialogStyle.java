package app.style;

/** How an action dialog is shown: as a sheet from the bottom or over the whole screen. */
public enum DialogStyle {
    BOTTOM,
    FULLSCREEN
}
