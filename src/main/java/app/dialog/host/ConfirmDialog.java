package app.dialog.host;

import android.app.Activity;

/**
 * A confirmation shown over an activity: confirm runs the action it was given; declining it
 * finishes the activity (done by the dialog's listener).
 */
public final class ConfirmDialog {
    public final Activity activity;
    public final Runnable onConfirm;

    public ConfirmDialog(Activity activity, Runnable onConfirm) {
        this.activity = activity;
        this.onConfirm = onConfirm;
    }

    public void confirm() {
        if (onConfirm != null) {
            onConfirm.run();
        }
    }
}
