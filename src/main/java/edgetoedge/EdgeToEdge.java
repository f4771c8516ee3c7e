package edgetoedge;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import androidx.core.view.WindowCompat;

/** Lets an activity draw behind the system bars (its views then apply the insets themselves). */
public final class EdgeToEdge {
    private EdgeToEdge() {
    }

    /** Turns drawing behind the (then transparent) system bars on or off. */
    public static void enable(Activity activity, boolean enabled) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, !enabled);
        if (enabled) {
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }
}
