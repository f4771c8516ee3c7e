package app.dialoginfo;

import app.dialogactions.DialogAction;
import java.util.Collections;

/** A dialog with a message and a single button. */
public final class SimpleDialogInfo extends DialogInfo {
    public final String message;
    public final DialogAction action;

    public SimpleDialogInfo(String title, String message, DialogAction action) {
        super(title, Collections.singletonList(action), null);
        this.message = message;
        this.action = action;
    }
}
