/*
 * Sets the status bar icon darkness through the window's WindowInsetsController. When the window
 * returns no controller, it uses the parent's decor-view flags instead.
 */
package app.insets;

import android.view.Window;
import android.view.WindowInsetsController;
import app.keyboard.KeyboardController;

/** Status bar appearance of a window on API 30 and later, through the window's insets controller. */
public class InsetsControllerApi30 extends LegacyInsetsController {
    public InsetsControllerApi30(Window window, KeyboardController keyboard) {
        super(window, keyboard);
    }

    @Override
    public void setAppearanceLightStatusBars(boolean light) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller == null) {
            super.setAppearanceLightStatusBars(light);
            return;
        }
        int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        // The mask limits the change to the light-status-bar bit. true sets it, false clears it,
        // and other appearance bits stay as they were.
        controller.setSystemBarsAppearance(light ? flag : 0, flag);
    }
}
