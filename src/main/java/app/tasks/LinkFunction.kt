package app.tasks

import app.contact.ContactLinksPresenter
import app.contact.PaymentRequestKey

/**
 * The contact links screen's step after the profile has loaded (kind 2, an EMAIL row): opens a mail
 * to the row's address through the screen's link opener and gives the opener's Single. The config
 * and state read at tap time are kept with it.
 */
class LinkFunction(
    @JvmField val presenter: Any?,
    @JvmField val link: Any?,
    @JvmField val config: Any?,
    @JvmField val state: Any?,
    @JvmField val kind: Int,
) : java.util.function.Function<Any?, Any?> {

    override fun apply(profile: Any?): Any? {
        val screen = presenter as ContactLinksPresenter
        val address = (link as PaymentRequestKey).name
        return screen.linkOpener.loadUrl("mailto:$address")
    }
}
