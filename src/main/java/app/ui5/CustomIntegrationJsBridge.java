/*
 * Gives page JavaScript one callback that sends EventDispatcher event 12 to the
 * CustomIntegrationActivity through its ActivityPresenter type. The event is skipped once the
 * activity is finishing.
 */
package app.ui5;

import android.webkit.JavascriptInterface;

import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity;

import app.action.EventDispatcher;
import bottomsheet.ActivityPresenter;

public final class CustomIntegrationJsBridge {
    public final CustomIntegrationActivity activity;

    public CustomIntegrationJsBridge(CustomIntegrationActivity customIntegrationActivity) {
        this.activity = customIntegrationActivity;
    }

    @JavascriptInterface
    public final void onDeliveryCompleted() {
        ActivityPresenter eventDispatcher = this.activity;
        if (!eventDispatcher.isFinishing()) {
            eventDispatcher.sendEvent(new EventDispatcher(12));
        }
    }
}
