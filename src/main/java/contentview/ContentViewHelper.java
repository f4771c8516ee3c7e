package contentview;

import android.app.Activity;
import androidx.core.view.WindowCompat;

/**
 * Sets an activity's layout, either inside the system bars or drawn under them (full screen).
 */
public final class ContentViewHelper {
    private ContentViewHelper() {
    }

    public static void setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    /** The layout draws under the status and navigation bars; it pads itself by their insets. */
    public static void setContentViewFullscreen(Activity activity, int layoutId) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        activity.setContentView(layoutId);
    }
}
