package app.launcher;

import android.app.Dialog;

import bottomsheet.ActivityPresenter;

/** A screen that checks for Play services on start: it holds the one services dialog it shows. */
public abstract class ServicesActivity extends ActivityPresenter {
    /** The services dialog shown now, or null. */
    public Dialog servicesDialog;

    /** Called before a services dialog is built, so the screen can make room for it. */
    public void prepareServicesDialog() {
    }
}
