package app.dialoginfo;

import app.action.ActionItem;
import java.util.Collections;

/** A dialog with a message and a single button. */
public final class SimpleDialogInfo extends DialogInfo {
    public final String message;
    public final ActionItem action;

    public SimpleDialogInfo(String title, String message, ActionItem action) {
        super(title, Collections.singletonList(action), null);
        this.message = message;
        this.action = action;
    }
}
