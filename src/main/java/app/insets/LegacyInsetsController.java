package app.insets;

import android.view.View;
import android.view.Window;
import app.keyboard.KeyboardController;

/** Status bar appearance of a window before API 30, through the decor view's system UI flags. */
public class LegacyInsetsController {
    public final Window window;
    public final KeyboardController keyboard;

    public LegacyInsetsController(Window window, KeyboardController keyboard) {
        this.window = window;
        this.keyboard = keyboard;
    }

    /** Dark status bar icons (for a light bar) when true, light icons otherwise. */
    @SuppressWarnings("deprecation")
    public void setAppearanceLightStatusBars(boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
