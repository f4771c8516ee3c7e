package app.dialoginfo;

import app.action.ActionItem;
import imagedata.ImageData;
import java.util.List;

/**
 * A full-screen dialog: an icon, a message, optional extra text, its buttons, and a close
 * action (null when the dialog cannot be closed).
 */
public final class FullscreenDialogInfo extends DialogInfo {
    public final ImageData icon;
    public final String message;
    public final String additionalInfo;
    public final ActionItem cancelAction;

    public FullscreenDialogInfo(String title, ImageData icon, String message, String additionalInfo,
            List<ActionItem> actions, ActionItem cancelAction) {
        super(title, actions, null);
        this.icon = icon;
        this.message = message;
        this.additionalInfo = additionalInfo;
        this.cancelAction = cancelAction;
    }
}
