/*
 * Attaches a click listener to a view in one static call, replacing any earlier listener.
 */
package clicks;

import android.view.View;

/**
 * Click helpers for views.
 */
public final class ClickUtils {
    private ClickUtils() {
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
