package layouts;

import android.app.Activity;

/**
 * Layout helpers for the screens.
 */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    // Inflates the layout as the activity's whole content.
    public static void setContentLayout(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }
}
