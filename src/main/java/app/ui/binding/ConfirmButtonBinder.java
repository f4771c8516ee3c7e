package app.ui.binding;

import android.app.Activity;

/**
 * Binds a screen's confirm button.
 */
public final class ConfirmButtonBinder extends ButtonBinder {

    public ConfirmButtonBinder(Activity activity, int id) {
        super(activity, id);
    }
}
