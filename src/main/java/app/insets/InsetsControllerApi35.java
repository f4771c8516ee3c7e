package app.insets;

import android.view.Window;
import app.keyboard.KeyboardController;

/**
 * Status bar appearance on API 35 and later, where windows are always edge to edge; the insets
 * controller works as on API 30.
 */
public final class InsetsControllerApi35 extends InsetsControllerApi30 {
    public InsetsControllerApi35(Window window, KeyboardController keyboard) {
        super(window, keyboard);
    }
}
