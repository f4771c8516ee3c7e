package app.launcher;

import android.content.DialogInterface;

/**
 * Told when the Play services dialog of the launcher's services check is dismissed: the activity
 * lets go of the dialog it held, so a later check can show one again.
 */
public final class ServicesDialogDismissListener implements DialogInterface.OnDismissListener {
    public final ServicesCheck check;

    public ServicesDialogDismissListener(ServicesCheck check) {
        this.check = check;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (check.activity.servicesDialog == dialog) {
            check.activity.servicesDialog = null;
        }
    }
}
