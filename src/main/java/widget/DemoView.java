package widget;

import android.app.Activity;
import android.view.View;

/**
 * Wraps one view of a screen for its view contract: shows or hides it and enables or disables it.
 */
public class DemoView<T extends View> implements ui.DemoPresenter {
    public final T view;
    public final T target;

    @SuppressWarnings("unchecked")
    public DemoView(View parent, int id) {
        this((T) parent.findViewById(id));
    }

    @SuppressWarnings("unchecked")
    public DemoView(Activity activity, int id) {
        this((T) activity.findViewById(id));
    }

    public DemoView(T view) {
        this.view = view;
        this.target = view;
    }

    public void setVisible(boolean visible) {
        target.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        target.setEnabled(enabled);
    }
}
