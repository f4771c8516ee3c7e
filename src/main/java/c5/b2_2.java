package c5;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Controls a window's system bars (the window insets controller, as before API 30): G turns the
 * status bar's light appearance (dark icons) on or off through the decor view's system UI flags.
 * The API 30 and 35 controllers extend it.
 */
public class b2_2 {
    public final Window a;
    /** The window's soft keyboard controller. */
    public final a50.c_2 b;

    public b2_2(Window window, a50.c_2 keyboardController) {
        this.a = window;
        this.b = keyboardController;
    }

    /** Light status bar (dark icons) when light is true. */
    public void G(boolean light) {
        View decor = a.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            a.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            a.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            decor.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
