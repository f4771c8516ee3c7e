package app.text;

/**
 * Whether a text field's edits are reported now: off while the app sets the field's text itself,
 * so only the user's edits reach the listener.
 */
public final class TextFieldNotifier {
    public boolean enabled = true;
}
