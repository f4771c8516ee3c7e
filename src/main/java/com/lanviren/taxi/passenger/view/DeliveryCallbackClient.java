package com.lanviren.taxi.passenger.view;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view client of the in-app browser: every link opens inside the same web view, so the
 * page keeps its "callback_delivery" bridge.
 */
public final class DeliveryCallbackClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }
}
