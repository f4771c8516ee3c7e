/*
 * Hosts a custom integration web page. onCreate inflates the layout through ToolbarContent, takes
 * the WebView by id, attaches an ActivityWebViewClient, enables JavaScript and DOM storage, and
 * exposes a bridge named callback_delivery. Back presses step through the WebView's history first
 * and leave the screen only when no history remains.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import bottomsheet.ActivityPresenter
import com.itsmyride.passenger.R
import integration.CustomIntegrationView
import java.util.function.Consumer
import toolbar.ToolbarContent
import app.ui5.CustomIntegrationJsBridge as CallbackDeliveryBridge
import app.ui5.CustomIntegrationViewFactory as CustomIntegrationInitializers
import web.ActivityWebViewClient

class CustomIntegrationActivity : ActivityPresenter(),
    CustomIntegrationView {

    val customIntegration = lazy(LazyThreadSafetyMode.NONE, CustomIntegrationInitializers(this, 0))

    val title = lazy(LazyThreadSafetyMode.NONE, CustomIntegrationInitializers(this, 1))

    val progress = lazy(LazyThreadSafetyMode.NONE, CustomIntegrationInitializers(this, 2))

    val webViewClient = ActivityWebViewClient(this, 2)

    /**
     * Assigned in onCreate; a back press handled before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView

    var consumer: Consumer<Any?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ToolbarContent.set(this, R.layout.custom_integration)

        val view: View = findViewById<View>(R.id.custom_integration_webview)!!
        // Throws ClassCastException if the layout puts a non-WebView under
        // custom_integration_webview.
        webView = view as WebView
        webView.webViewClient = webViewClient

        with(webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        webView.addJavascriptInterface(
            CallbackDeliveryBridge(this),
            "callback_delivery"
        )
    }

    override fun handleBackPressed() {
        // After two in-page navigations, the first two back presses return to the starting page
        // and the third reaches super.
        when {
            webView.canGoBack() -> webView.goBack()
            else -> super.handleBackPressed()
        }
    }
}
