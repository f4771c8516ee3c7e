/*
 * Holds a title, message and up to two buttons, then build() copies them into a DialogBuilder of
 * the same kind and returns its OptionsDialog; setters chain, and calling one again replaces the
 * earlier pair.
 */
package app.dialogs;

/** Builds a two-choice dialog: a title, a message, a primary and a secondary button. */
public final class ChoiceDialogBuilder {
    public final int kind;
    public CharSequence title;
    public CharSequence message;
    private Object primaryAction;
    private CharSequence primaryText;
    private Object secondaryAction;
    private CharSequence secondaryText;

    public ChoiceDialogBuilder(int kind) {
        this.kind = kind;
    }

    public ChoiceDialogBuilder setPrimary(Object action, CharSequence text) {
        primaryAction = action;
        primaryText = text;
        return this;
    }

    public ChoiceDialogBuilder setSecondary(Object action, CharSequence text) {
        secondaryAction = action;
        secondaryText = text;
        return this;
    }

    public OptionsDialog build() {
        DialogBuilder builder = new DialogBuilder(kind);
        builder.title = title;
        builder.message = message;
        // Only a button with a label is added, primary first as POSITIVE; with neither set, the
        // dialog has no buttons.
        if (primaryText != null) {
            builder.positive(primaryAction, primaryText);
        }
        if (secondaryText != null) {
            builder.negative(secondaryAction, secondaryText);
        }
        return builder.build();
    }
}
