package modes;

import android.content.Context;

/**
 * The app's UI mode controller on Android 12 (S) and later, which keep the app's mode through the
 * system UI mode service of the given context; before 12 modes.FallbackModeController is used.
 */
public final class ContextModeController {
    public final Context context;

    public ContextModeController(Context context) {
        this.context = context;
    }
}
