package app.dialoginfo;

import app.action.ActionItem;
import java.util.List;

/** A dialog with a message and its buttons. */
public final class MessageDialogInfo extends DialogInfo {
    public final String message;

    public MessageDialogInfo(String title, String message, List<ActionItem> actions, ActionItem toolbarAction) {
        super(title, actions, toolbarAction);
        this.message = message;
    }
}
