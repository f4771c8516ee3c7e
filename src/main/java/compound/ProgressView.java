package compound;

import android.app.Activity;
import android.view.View;

import sources.ProgressSource;
import ui.DemoPresenter;

/** A screen's progress indicator, found by id in the activity; the presenter shows or hides it. */
public final class ProgressView implements DemoPresenter, ProgressSource {
    public final View view;

    public ProgressView(Activity activity, int viewId) {
        this.view = activity.findViewById(viewId);
    }

    @Override
    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }
}
