package com.lanviren.taxi.android.presentation.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.itsmyride.passenger.R;

import app.service.SingleReceiverListener;
import app.ui5.LazyBindingsBase;
import app.ui5.WebBrowserJsBridge;
import app.ui5.WebBrowserUrlField;
import app.util3.LazyValue;
import kotlin.jvm.functions.Function0;
import util.ActivityUtils;

/**
 * In-app browser page that can report a completed request back to the screen through a JavaScript
 * callback.
 */
public final class WebBrowserActivity
extends LazyBindingsBase
implements SingleReceiverListener {
    public final WebViewClient deliveryCallbackClient;
    public final LazyValue webContent;
    public WebView webView;

    /**
     * The URL field is lazy, and the WebView client is created with the activity. The web view
     * itself is only assigned in onCreate.
     */
    public WebBrowserActivity() {
        this.webContent = new LazyValue(new Function0<Object>(){

            @Override
            public Object invoke() {
                return new WebBrowserUrlField(WebBrowserActivity.this);
            }
        });
        // Links on the current page's host stay inside this web view; others open outside the app.
        this.deliveryCallbackClient = new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String current = view.getUrl();
                String host = current == null ? null : Uri.parse(current).getHost();
                if (host != null && host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    return false;
                }
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // No app can open this link; it is not loaded here.
                }
                return true;
            }
        };
    }

    /**
     * Steps back through the page history before leaving the screen. This needs webView, which is
     * set in onCreate.
     */
    @Override
    public void handleBackPressed() {
        WebView webView = this.webView;
        if (webView != null && webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.handleBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtils.setToolbarLayout(this, R.layout.passenger_webbrowser);
        // The cross in the layout leaves the page the same way the system back key does.
        this.findViewById(R.id.view_image_back_button).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                WebBrowserActivity.this.handleBackPressed();
            }
        });
        View view = this.findViewById(R.id.webbrowser_webview);
        this.webView = (WebView)view;
        this.webView.setWebViewClient(this.deliveryCallbackClient);
        WebSettings settings = this.webView.getSettings();
        // JavaScript must be on for the page to call the callback_delivery bridge. DOM storage is
        // enabled as well.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Exposed to the page's JavaScript under the name "callback_delivery"; WebView calls the
        // bridge on its own background thread, not the UI thread.
        this.webView.addJavascriptInterface(new WebBrowserJsBridge(this), "callback_delivery");
    }
}
