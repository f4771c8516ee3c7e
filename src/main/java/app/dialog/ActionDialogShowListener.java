package app.dialog;

import android.content.DialogInterface;

/**
 * Told when the action dialog for info is shown; attached says whether the presenter was attached
 * (and the dialog shown with its full animation).
 */
public final class ActionDialogShowListener implements DialogInterface.OnShowListener {
    public final boolean attached;
    public final ActionDialogController controller;
    public final Object info;
    /** Whether the dialog has been shown. */
    public boolean shown;

    public ActionDialogShowListener(boolean attached, ActionDialogController controller, Object info) {
        this.attached = attached;
        this.controller = controller;
        this.info = info;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        shown = true;
    }
}
