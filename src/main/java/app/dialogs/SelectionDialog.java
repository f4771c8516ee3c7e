package app.dialogs;

import java.util.List;

/**
 * A dialog that offers a list of actions to pick from, with an optional icon, details and a
 * dismiss button.
 */
public final class SelectionDialog implements DialogModel {
    public final Object icon;
    public final CharSequence title;
    public final CharSequence message;
    public final CharSequence details;
    public final List actions;
    public final Object dismissButton;

    public SelectionDialog(Object icon, CharSequence title, CharSequence message, CharSequence details,
            List actions, Object dismissButton) {
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.details = details;
        this.actions = actions;
        this.dismissButton = dismissButton;
    }
}
