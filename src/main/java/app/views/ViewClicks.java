package app.views;

import android.view.View;

/** Click wiring for views. */
public final class ViewClicks {
    private ViewClicks() {
    }

    /** Calls the listener when the view is clicked; null removes it. */
    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
