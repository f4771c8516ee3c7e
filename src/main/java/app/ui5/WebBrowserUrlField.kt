/*
 * Loads each non-null URL given as a value into the activity's WebView; null values and enable or
 * visibility changes do nothing.
 */
package app.ui5

import com.lanviren.taxi.android.presentation.view.WebBrowserActivity
import app.view.WebContentView

class WebBrowserUrlField(val activity: WebBrowserActivity) : WebContentView<String?> {

    override fun setEnabled(value: Boolean) {
    }

    override fun setVisible(value: Boolean) {
    }

    override fun setValue(value: String?) {
        if (value != null) {
            activity.webView.loadUrl(value)
        }
    }
}
