package app.theme;

/** The colours of the app's filled buttons. */
public final class ButtonColors {
    /** Text and icon colour on a button. */
    public static final ColorRole content = ColorRole.BUTTON_CONTENT;

    private ButtonColors() {
    }
}
