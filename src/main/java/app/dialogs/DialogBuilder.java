package app.dialogs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects the parts of a dialog: title, message, details and its buttons, each an action with
 * its label, for a dialog host to show. The several names for
 * adding a button only differ in the role the button gets. build() gives an OptionsDialog.
 */
public final class DialogBuilder {
    public enum Role {
        POSITIVE,
        NEGATIVE,
        EXTRA
    }

    /** One button: the action it sends and its label. */
    public static final class Button {
        public final Object action;
        public final CharSequence text;
        public final Role role;

        public Button(Object action, CharSequence text, Role role) {
            this.action = action;
            this.text = text;
            this.role = role;
        }
    }

    public final int kind;
    public final Object owner;
    public CharSequence title;
    public CharSequence message;
    public CharSequence details;
    private final List<Button> buttons = new ArrayList<>();

    public DialogBuilder(int kind) {
        this(null, kind);
    }

    public DialogBuilder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public OptionsDialog build() {
        return new OptionsDialog(kind, title, message, details,
                Collections.unmodifiableList(new ArrayList<>(buttons)));
    }

    private DialogBuilder add(Object action, CharSequence text, Role role) {
        buttons.add(new Button(action, text, role));
        return this;
    }

    // Positive buttons.
    public DialogBuilder positive(Object action, CharSequence text) {
        return add(action, text, Role.POSITIVE);
    }

    public DialogBuilder positiveButton(Object action, CharSequence text) {
        return positive(action, text);
    }

    public DialogBuilder primaryButton(Object action, CharSequence text) {
        return positive(action, text);
    }

    public DialogBuilder setPositiveButton(Object action, CharSequence text) {
        return positive(action, text);
    }

    public DialogBuilder setConfirm(Object action, CharSequence text) {
        return positive(action, text);
    }

    // Negative buttons.
    public DialogBuilder negative(Object action, CharSequence text) {
        return add(action, text, Role.NEGATIVE);
    }

    public DialogBuilder negativeButton(Object action, CharSequence text) {
        return negative(action, text);
    }

    public DialogBuilder secondaryButton(Object action, CharSequence text) {
        return negative(action, text);
    }

    public DialogBuilder setCancel(Object action, CharSequence text) {
        return negative(action, text);
    }

    public DialogBuilder setCancelButton(Object action, CharSequence text) {
        return negative(action, text);
    }

    // Further buttons, in the order added.
    public DialogBuilder addButton(Object action, CharSequence text) {
        return add(action, text, Role.EXTRA);
    }

    public DialogBuilder addOption(Object action, CharSequence text) {
        return addButton(action, text);
    }

    public DialogBuilder extraButton(Object action, CharSequence text) {
        return addButton(action, text);
    }
}
