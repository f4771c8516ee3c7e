/*
 * Runs card 3-D Secure verification in a WebView. onCreate sets the layout with a toolbar,
 * attaches an ActivityWebViewClient, enables JavaScript and DOM storage, and exposes a bridge so
 * page scripts can call into the activity. setProgressVisible shows or dismisses one reusable,
 * non-cancelable loading dialog.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import android.webkit.WebView
import com.itsmyride.passenger.R
import dialogs.LoadingDialog
import initializers.ViewInitializers
import app.threeds2.ThreeDsComponentContract
import app.threeds2.ValueMapperFunction
import app.util.AppUtils
import app.ui5.Card3DSecureJsBridge as Callback3dsBridge
import app.ui5.LazyBindingsBase
import web.ActivityWebViewClient

class Card3DSecureActivity : LazyBindingsBase(), ThreeDsComponentContract {

    /**
     * onCreate casts this lazy value to WebView, so the initializer has to produce one.
     */
    val webView = lazy(ViewInitializers(this, 13))

    val webViewClient = ActivityWebViewClient(this, 1)

    var valueMapper: ValueMapperFunction? = null

    /**
     * Created on the first show and kept, so each later show reuses the same dialog.
     */
    var progressDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtils.setContentViewWithToolbar(this, R.layout.card_3d_secure)

        val view = webView.value as WebView
        view.webViewClient = webViewClient

        with(view.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        // Page scripts reach the bridge under the name callback_3ds.
        view.addJavascriptInterface(
            Callback3dsBridge(this),
            "callback_3ds"
        )
    }

    fun setProgressVisible(value: Boolean) {
        // When value is false, or the activity is finishing, control goes to the dismiss branch,
        // so no dialog is shown on a closing window.
        if (value && !isFinishing) {
            if (progressDialog == null) {
                val loadingDialog = LoadingDialog(this)
                loadingDialog.setMessage(loadingDialog.context.getString(R.string.General_Progress))
                loadingDialog.setMessage(getString(R.string.General_Progress))
                progressDialog = loadingDialog
            }
            val dialog = progressDialog!!
            dialog.setCancelable(false)
            dialog.owner = this
            // Only one dialog is shown at a time.
            if (activeDialog == null) {
                if (activeDialog != null) {
                    dialog.dismiss()
                    throw RuntimeException("Dialog was not shown.")
                }
                // activeDialog is filled before show(), so the check above sees the slot as taken
                // on later calls.
                activeDialog = dialog
                dialog.show()
            }
        } else {
            // If no dialog has been created yet, this does nothing.
            progressDialog?.dismiss()
        }
    }
}
