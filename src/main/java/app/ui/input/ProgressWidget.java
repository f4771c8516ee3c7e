package app.ui.input;

import android.app.Activity;
import app.ui.binding.ViewBinder;

/**
 * Wraps the progress indicator of a screen; the presenter shows or hides it.
 */
public class ProgressWidget extends ViewBinder {
    public ProgressWidget(Activity activity, int id) {
        super(activity, id);
    }
}
