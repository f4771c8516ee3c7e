package ext;

import android.view.View;

/**
 * Small helpers for views.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Shows the view, or hides it so that it takes no space. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
