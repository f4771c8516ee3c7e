package app.keyboard;

import android.view.View;

/** The view (a window's decor view) through which the soft keyboard of a window is shown or hidden. */
public final class KeyboardController {
    public final View view;

    public KeyboardController(View view) {
        this.view = view;
    }
}
