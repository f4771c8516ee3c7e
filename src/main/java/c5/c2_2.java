package c5;

import android.view.Window;
import android.view.WindowInsetsController;

/** The window insets controller from API 30: G sets the status bar's light appearance through the platform controller. */
public class c2_2 extends b2_2 {
    public c2_2(Window window, a50.c_2 keyboardController) {
        super(window, keyboardController);
    }

    /** Light status bar (dark icons) when light is true. */
    @Override
    public void G(boolean light) {
        WindowInsetsController controller = a.getInsetsController();
        if (controller == null) {
            super.G(light);
            return;
        }
        int mask = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        controller.setSystemBarsAppearance(light ? mask : 0, mask);
    }
}
