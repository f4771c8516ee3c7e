package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.itsmyride.passenger.R;

import vh.ScreenAction;
import vh.ScreenState;
import events.WebEvent;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import mvp.MvpActivity;
import util.ActivityUtils;
import app.ui.binding.BackButtonPresenter;
import viewcontract.Presenter;
import viewmodel.ChatViewModelState;
import webbrowser.WebBrowserState;
import webbrowser.WebBrowserView;
import widget.BackButtonView;
import widget.ToolbarIconFactory;

/**
 * In-app browser page that can report a completed delivery back to the screen through a JavaScript
 * callback.
 */
public final class PassengerWebBrowserActivity
extends MvpActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<?>>
implements WebBrowserView {
    public final Lazy backButton;
    public final WebViewClient deliveryCallbackClient;
    public final Lazy webBrowserPresenter;
    public WebView webView;

    /**
     * The back button and presenter are lazy, and the WebView client is created with the activity.
     * The web view itself is only assigned in onCreate.
     */
    public PassengerWebBrowserActivity() {
        Lazy object = LazyKt.lazy(new Function0<Object>(){

            @Override
            public Object invoke() {
                return new BackButtonView(new ToolbarIconFactory(PassengerWebBrowserActivity.this, R.id.view_image_back_button), PassengerWebBrowserActivity.this.getScreenComponent());
            }
        });
        this.backButton = object;
        object = LazyKt.lazy(new Function0<Object>(){

            @Override
            public Object invoke() {
                return new WebBrowserPresenter(PassengerWebBrowserActivity.this);
            }
        });
        this.webBrowserPresenter = object;
        this.deliveryCallbackClient = new DeliveryCallbackClient();
    }

    @Override
    public BackButtonPresenter getBackButton() {
        return (BackButtonPresenter)this.backButton.getValue();
    }

    @Override
    public Presenter<WebBrowserState> getWebBrowserPresenter() {
        return (Presenter)this.webBrowserPresenter.getValue();
    }

    /**
     * Steps back through the page history before leaving the screen. This needs webView, which is
     * set in onCreate.
     */
    @Override
    public void onBackPressed() {
        WebView webView = this.webView;
        if (webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtils.setToolbarLayout(this, R.layout.passenger_webbrowser);
        View view = this.findViewById(R.id.webbrowser_webview);
        this.webView = (WebView)view;
        this.webView.setWebViewClient(this.deliveryCallbackClient);
        WebSettings settings = this.webView.getSettings();
        // JavaScript must be on for the page to call the callback_delivery bridge. DOM storage is
        // enabled as well.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Exposed to the page's JavaScript under the name "callback_delivery".
        this.webView.addJavascriptInterface(new Object(){

            // WebView calls bridge methods on its own background thread, not the UI thread.
            @JavascriptInterface
            public final void onDeliveryCompleted() {
                // Once the activity is finishing, a late call from the page dispatches nothing.
                if (!PassengerWebBrowserActivity.this.isFinishing()) {
                    PassengerWebBrowserActivity.this.dispatchAction(WebEvent.DELIVERY_COMPLETED);
                }
            }
        }, "callback_delivery");
    }
}
