/*
 * Switches status-bar icons between light and dark for an activity's window. It first tries a
 * MIUI-specific extra flag by reflection. If that did not apply, it tries a Meizu-specific layout
 * flag. In either case it also sets the standard appearance through an insets controller chosen by
 * API level. Any exception in the sequence is logged as a warning rather than thrown.
 */
package app.ui3;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.insets.InsetsControllerApi30;
import app.insets.InsetsControllerApi35;
import app.insets.LegacyInsetsController;

import app.keyboard.KeyboardController;

import logging.Logger2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import bottomsheet.ActivityPresenter;

public abstract class StatusBarIconHelper {
    public static final Logger2 LOG = Logger2.forClass(StatusBarIconHelper.class);

    public static void setLightStatusBarIcons(ActivityPresenter activityPresenter, boolean light) {
        try {
            Window window = activityPresenter.getWindow();
            // A null window skips both vendor paths and then fails at getDecorView; the outer
            // catch logs that failure.
            if (!setMiuiStatusBarDarkMode(window, light) && window != null) {
                // Meizu devices keep the dark icon setting in a hidden layout flag
                try {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    Field darkIconField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field flagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    darkIconField.setAccessible(true);
                    flagsField.setAccessible(true);
                    int darkIconFlag = darkIconField.getInt(null);
                    int meizuFlags = flagsField.getInt(attributes);
                    // Light icons clear the dark-icon bits and dark icons set them, leaving the
                    // other bits unchanged. With flag 0b100 on flags 0b101, light gives 0b001 and
                    // dark gives 0b101.
                    flagsField.setInt(attributes, light ? (~darkIconFlag) & meizuFlags : darkIconFlag | meizuFlags);
                    window.setAttributes(attributes);
                } catch (Exception e) {
                }
            }
            View decorView = window.getDecorView();
            KeyboardController keyboardController = new KeyboardController(decorView);
            // API 35 and up, API 30 to 34, and older levels each get their own controller. The
            // argument is inverted because a light-appearance status bar draws dark icons.
            int sdkInt = Build.VERSION.SDK_INT;
            (sdkInt >= 35
                    ? new InsetsControllerApi35(window, keyboardController)
                    : sdkInt >= 30
                            ? new InsetsControllerApi30(window, keyboardController)
                            : new LegacyInsetsController(window, keyboardController))
                    .setAppearanceLightStatusBars(!light);
        } catch (Exception e2) {
            LOG.warn("Exception on makeStatusBarIconsLightAndroidM", e2);
        }
    }

    /**
     * Returns true only when the MIUI LayoutParams class, its dark-mode field and the window's
     * setExtraFlags method all resolve and the call succeeds. On devices without that class,
     * Class.forName throws, false is returned and the caller moves on to the next path.
     */
    public static boolean setMiuiStatusBarDarkMode(Window window, boolean light) {
        if (window != null) {
            Class<?> windowClass = window.getClass();
            try {
                Class<?> layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                // The field is static, so the object passed to getInt is ignored.
                int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
                Method method = windowClass.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
                if (light) {
                    method.invoke(window, 0, Integer.valueOf(darkModeFlag));
                } else {
                    method.invoke(window, Integer.valueOf(darkModeFlag), Integer.valueOf(darkModeFlag));
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }
}
