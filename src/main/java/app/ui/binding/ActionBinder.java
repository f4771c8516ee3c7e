package app.ui.binding;

import android.app.Activity;

/**
 * Binds a clickable view that starts an action (for example the wallet button): its text is the
 * presenter's formatted text, its clicks go to the presenter's listener.
 */
public final class ActionBinder extends FormattedTextBinder {
    public ActionBinder(Activity activity, int id) {
        super(activity, id);
    }
}
