package app.theme;

/** Colours of the app's button rows. */
public final class Theme {
    /** Text colour of a filled button row. */
    public static final ColorRole colors = ColorRole.BUTTON_CONTENT;

    private Theme() {
    }
}
