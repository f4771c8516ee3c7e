package app.ui.input;

import android.app.Activity;
import android.widget.ProgressBar;
import app.settings.Profile;
import app.ui.binding.ViewBinder;
import java.util.function.Consumer;

/**
 * Wraps the progress indicator of a screen; the presenter shows or hides it, and a countdown (the
 * emergency screen's) sets how much of it is left.
 */
public class ProgressWidget extends ViewBinder implements Profile, sm.MutableValue {
    public ProgressWidget(Activity activity, int id) {
        super(activity, id);
    }

    /** The part left, in thousandths (an Integer): a bar shows it out of 1000. */
    @Override
    public void setValue(Object value) {
        if (view instanceof ProgressBar) {
            ProgressBar bar = (ProgressBar) view;
            bar.setMax(1000);
            bar.setProgress((Integer) value);
        }
    }

    /** A progress indicator takes no input. */
    @Override
    public void setListener(Consumer listener) {
    }
}
