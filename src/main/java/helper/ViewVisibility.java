package helper;

import android.view.View;

/** Shows or hides views; a hidden view takes no space. */
public final class ViewVisibility {
    private ViewVisibility() {
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
