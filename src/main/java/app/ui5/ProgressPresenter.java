/*
 * View binder that also acts as a Profile for a ProgressBar. setValue takes an Integer and applies
 * it as the progress, treating null as 0. Listener registration does nothing.
 */
package app.ui5;

import android.app.Activity;
import android.widget.ProgressBar;

import java.util.function.Consumer;

import app.settings.Profile;
import app.ui.binding.ViewBinder;

public final class ProgressPresenter extends ViewBinder implements Profile {
    @Override // app.settings.Profile
    public final void setListener(Consumer consumer) {
    }

    @Override // app.settings.Profile
    public final void setValue(Object obj) {
        Integer valueInt = (Integer) obj;
        ((ProgressBar) this.view).setProgress(valueInt != null ? valueInt.intValue() : 0);
    }

    public ProgressPresenter(Activity activity, int i) {
        super(activity, i);
    }
}
