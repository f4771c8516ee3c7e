package app.dialog;

import android.view.LayoutInflater;

// The screen that shows an ActionDialog: it inflates the dialog's content and keeps the one
// active dialog (an ActivityPresenter).
public interface DialogManager {
    LayoutInflater getLayoutInflater();
}
