/*
 * Exposes one JavaScript-callable method on a WebView bridge. It sends EventDispatcher event 11 to
 * the Card3DSecureActivity, seen as an ActivityPresenter, but only while that activity is not
 * finishing.
 */
package app.ui5;

import android.webkit.JavascriptInterface;

import com.lanviren.taxi.android.presentation.view.Card3DSecureActivity;

import app.action.EventDispatcher;
import bottomsheet.ActivityPresenter;

public final class Card3DSecureJsBridge {
    public final Card3DSecureActivity activity;

    public Card3DSecureJsBridge(Card3DSecureActivity card3DSecureActivity) {
        this.activity = card3DSecureActivity;
    }

    @JavascriptInterface
    public final void on3dsRequestCompleted() {
        ActivityPresenter eventDispatcher = this.activity;
        if (!eventDispatcher.isFinishing()) {
            eventDispatcher.sendEvent(new EventDispatcher(11));
        }
    }
}
