package app.dialogs;

import java.util.List;

/**
 * A dialog built by DialogBuilder: title, message, details and its buttons in order, each with
 * the action it sends and its role.
 */
public final class OptionsDialog implements DialogModel {
    public final int kind;
    public final CharSequence title;
    public final CharSequence message;
    public final CharSequence details;
    public final List<DialogBuilder.Button> buttons;

    public OptionsDialog(int kind, CharSequence title, CharSequence message, CharSequence details,
            List<DialogBuilder.Button> buttons) {
        this.kind = kind;
        this.title = title;
        this.message = message;
        this.details = details;
        this.buttons = buttons;
    }
}
