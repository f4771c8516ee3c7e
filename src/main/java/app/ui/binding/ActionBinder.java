package app.ui.binding;

import android.app.Activity;

/**
 * Binds a clickable view that starts an action (for example the wallet button).
 */
public final class ActionBinder extends ButtonBinder {

    public ActionBinder(Activity activity, int id) {
        super(activity, id);
    }
}
