package app.config;

import android.view.Window;

/**
 * Colours a window's system bars: the status bar when a colour is given, and the navigation bar.
 */
public final class ConfigTable {
    private ConfigTable() {
    }

    public static void setColor(Window window, Integer statusBarColor, int navigationBarColor) {
        if (statusBarColor != null) {
            window.setStatusBarColor(statusBarColor);
        }
        window.setNavigationBarColor(navigationBarColor);
    }
}
