package dialogs;

import app.dialogs.DialogBuilder;
import app.dialogs.OptionsDialog;

/**
 * Builds an information dialog: a title, a message, details, an icon and its buttons. It starts
 * either with its closing button (action and label) or with its title and the action run when it
 * is closed.
 */
public final class InfoDialogBuilder {
    public CharSequence title;
    public CharSequence message;
    public CharSequence details;
    /** The picture shown above the text; the built dialog does not carry it. */
    public Object icon;
    /** Run when the dialog is closed without a button. */
    public final Object onClose;
    private final DialogBuilder buttons = new DialogBuilder(0);

    public InfoDialogBuilder(Object closeAction, CharSequence closeLabel) {
        this.onClose = closeAction;
        buttons.positive(closeAction, closeLabel);
    }

    public InfoDialogBuilder(CharSequence title, Object onClose) {
        this.title = title;
        this.onClose = onClose;
    }

    public InfoDialogBuilder positiveButton(Object action, CharSequence text) {
        buttons.positive(action, text);
        return this;
    }

    public InfoDialogBuilder negativeButton(Object action, CharSequence text) {
        buttons.negative(action, text);
        return this;
    }

    public OptionsDialog build() {
        buttons.title = title;
        buttons.message = message;
        buttons.details = details;
        return buttons.build();
    }
}
