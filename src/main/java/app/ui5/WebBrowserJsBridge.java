/*
 * Gives page JavaScript one callback on the WebBrowserActivity that sends EventDispatcher event 13
 * through its ActivityPresenter type. The send is skipped once the activity is finishing.
 */
package app.ui5;

import android.webkit.JavascriptInterface;

import com.lanviren.taxi.android.presentation.view.WebBrowserActivity;

import app.action.EventDispatcher;
import bottomsheet.ActivityPresenter;

public final class WebBrowserJsBridge {
    public final WebBrowserActivity activity;

    public WebBrowserJsBridge(WebBrowserActivity webBrowserActivity) {
        this.activity = webBrowserActivity;
    }

    @JavascriptInterface
    public final void onOnboardingRequestCompleted() {
        ActivityPresenter eventDispatcher = this.activity;
        if (!eventDispatcher.isFinishing()) {
            eventDispatcher.sendEvent(new EventDispatcher(13));
        }
    }
}
