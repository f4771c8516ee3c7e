package callbacks;

import android.content.DialogInterface;

/** The dialog a screen is showing, so it can be dismissed when the screen no longer wants it. */
public final class DialogState {
    public DialogInterface dialog;

    public DialogState(DialogInterface dialog) {
        this.dialog = dialog;
    }
}
