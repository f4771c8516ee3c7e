package app.dialog;

import android.content.DialogInterface;

/**
 * Clears the dialog controller when the dialog it shows for info is dismissed; a dialog already
 * replaced by a newer one leaves the controller as it is.
 */
public final class ActionDialogDismissListener implements DialogInterface.OnDismissListener {
    public final ActionDialogController controller;
    public final Object info;

    public ActionDialogDismissListener(ActionDialogController controller, Object info) {
        this.controller = controller;
        this.info = info;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (controller.getState() == info) {
            controller.setDialog(null);
            controller.setState(null);
        }
    }
}
