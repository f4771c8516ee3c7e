package app.dialogs;

/**
 * A message dialog: a title (may be null), a message and one button (a button model, or the
 * action that closing the dialog sends).
 */
public final class MessageDialog implements DialogModel {
    public final CharSequence title;
    public final CharSequence message;
    public final Object button;

    public MessageDialog(CharSequence title, CharSequence message, Object button) {
        this.title = title;
        this.message = message;
        this.button = button;
    }
}
