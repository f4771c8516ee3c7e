package app.dialog;

import app.dialog.actions.DialogAction;

/** Told which action a dialog's button carried when the user picks it. */
public interface DialogListener {
    void onAction(DialogAction action);
}
