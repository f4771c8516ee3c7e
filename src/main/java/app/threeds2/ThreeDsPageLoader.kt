/*
 * Loads a 3-D Secure page into the bound activity's WebView. Callers set url or body before
 * binding; onBind then loads the content once and installs a new value mapper. onUnbind clears
 * that mapper.
 */
package app.threeds2

import app.util.Strings as StringUtils
import app.ui6.ViewLifecycle
import com.lanviren.taxi.android.presentation.view.Card3DSecureActivity

class ThreeDsPageLoader(val owner: ThreeDsComponent) : ViewLifecycle {

    @JvmField var url: String? = null
    @JvmField var body: String? = null
    @JvmField var loaded = false

    // Loads the page body, or else the URL, only once.
    fun loadContent() {
        // loaded is set only once a view exists, so a call before binding is retried on the next
        // bind. It is set even when both fields are blank, so values assigned later are never
        // loaded.
        if (!loaded) {
            val view = owner.getView() as ThreeDsComponentContract?
            if (view != null) {
                // The HTML body wins over the URL and is loaded with a null base URL.
                if (StringUtils.hasText(body)) {
                    val activity = view as Card3DSecureActivity
                    (activity.webView.value as android.webkit.WebView).loadDataWithBaseURL(null, requireNotNull(body), "text/html", "utf-8", null)
                } else if (StringUtils.hasText(url)) {
                    val activity = view as Card3DSecureActivity
                    (activity.webView.value as android.webkit.WebView).loadUrl(requireNotNull(url))
                }
                loaded = true
            }
        }
    }

    override fun onUnbind(view: Any?) {
        (view as Card3DSecureActivity).valueMapper = null
    }

    override fun onBind(view: Any?) {
        view as ThreeDsComponentContract
        loadContent()
        // A new mapper, built with this loader and kind 0, is created on every bind.
        val handler = ValueMapperFunction(this, 0)
        (view as Card3DSecureActivity).valueMapper = handler
    }

}
