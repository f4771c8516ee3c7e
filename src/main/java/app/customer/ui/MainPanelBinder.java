package app.customer.ui;

import android.app.Activity;

/** Binds the main screen's bottom panel of the activity it is made for (nothing reads it yet). */
public final class MainPanelBinder {
    public final Activity activity;

    public MainPanelBinder(Activity activity) {
        this.activity = activity;
    }
}
