package dialogs;

import app.dialogs.DialogModel;

/**
 * Collects a one-field input dialog: title, message, hint, the limits on the text (length and a
 * pattern it must match) and the confirm button. resultMapper turns the entered text into the
 * screen's event.
 */
public final class InputDialogBuilder {
    /** The built dialog, for a dialog host to show. */
    public static final class InputDialogModel implements DialogModel {
        public final CharSequence title;
        public final CharSequence message;
        public final CharSequence hint;
        public final int maxLength;
        public final String pattern;
        public final Object confirmAction;
        public final CharSequence confirmLabel;
        public final Object resultMapper;

        InputDialogModel(InputDialogBuilder b) {
            title = b.title;
            message = b.message;
            hint = b.hint;
            maxLength = b.maxLength;
            pattern = b.pattern;
            confirmAction = b.confirmAction;
            confirmLabel = b.confirmLabel;
            resultMapper = b.resultMapper;
        }
    }

    public final CharSequence title;
    public final Object resultMapper;
    public CharSequence message;
    public CharSequence hint;
    /** At most this many characters; 0 means no limit. */
    public int maxLength;
    /** A regular expression the whole text must match; null allows any text. */
    public String pattern;
    public Object confirmAction;
    public CharSequence confirmLabel;

    public InputDialogBuilder(CharSequence title, Object resultMapper) {
        this.title = title;
        this.resultMapper = resultMapper;
    }

    public InputDialogBuilder setConfirmAction(Object action, CharSequence label) {
        this.confirmAction = action;
        this.confirmLabel = label;
        return this;
    }

    public InputDialogModel build() {
        return new InputDialogModel(this);
    }
}
