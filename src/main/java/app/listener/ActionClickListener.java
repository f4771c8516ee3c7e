package app.listener;

import android.view.View;

import app.dialog.ActionDialog;
import app.transition.DialogAction;

/** A click on a button of an action dialog: the dialog handles that button's action. The kind is kept as given. */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ActionDialog dialog;
    public final DialogAction action;

    public ActionClickListener(int kind, ActionDialog dialog, DialogAction action) {
        this.kind = kind;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        dialog.handleAction(action);
    }
}
