package app.dialog;

import app.transition.DialogAction;

// Receives the action an ActionDialog ended with (a button, or cancel).
public interface DialogResultHandler {
    void invoke(DialogAction action);
}
