package display;

import android.app.UiModeManager;
import android.content.Context;

import app.collections.SafeLazy;

/** Gives the system UiModeManager, looked up the first time it is asked for. */
public final class UiModeProvider {
    public final Object uiModeManager;

    public UiModeProvider(Context context) {
        Context app = context.getApplicationContext();
        this.uiModeManager = new SafeLazy(() -> (UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE), null);
    }
}
