/*
 * Loads a NamedBytes value into the activity's web view, taking its name as the URL and its data
 * as an optional request body.
 */
package app.ui5

import app.view.WebContentView
import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity
import views.NamedBytes

class CustomIntegrationWebContent(private val activity: CustomIntegrationActivity) : WebContentView<NamedBytes> {
    override fun setEnabled(enabled: Boolean) {
    }

    override fun setValue(value: NamedBytes) {
        val cachedBytes = value.data
        val urlString = value.name
        // With bytes present the URL is requested by POST with those bytes as the body; with null
        // data it is loaded by a plain GET.
        if (cachedBytes != null) {
            activity.webView.postUrl(urlString, cachedBytes)
        } else {
            activity.webView.loadUrl(urlString)
        }
    }

    override fun setVisible(visible: Boolean) {
    }
}
