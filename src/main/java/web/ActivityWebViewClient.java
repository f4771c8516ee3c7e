package web;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanviren.taxi.android.presentation.view.Card3DSecureActivity;
import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity;

import ui.DemoPresenter;

/**
 * The web view client of a web-page screen: the screen's progress shows while a page loads.
 * Kind 1 is the 3-D Secure screen, any other kind the custom-integration screen.
 */
public final class ActivityWebViewClient extends WebViewClient {
    public final Object activity;
    public final int kind;

    public ActivityWebViewClient(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        showProgress(true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        showProgress(false);
    }

    private void showProgress(boolean visible) {
        if (kind == 1) {
            ((Card3DSecureActivity) activity).setProgressVisible(visible);
            return;
        }
        Object progress = ((CustomIntegrationActivity) activity).getProgress().getValue();
        if (progress instanceof DemoPresenter) {
            ((DemoPresenter) progress).setVisible(visible);
        }
    }
}
