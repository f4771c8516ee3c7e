package app.handler

import app.contact.ContactLinksPresenter
import app.phone.SendCommand
import app.screens.ConsentPresenter
import io.reactivex.rxjava3.functions.Consumer

/**
 * Success callback of a presenter's request, picked by kind: 3 and 4 are steps of the
 * foreground-activity update stream that let the value pass; 7 ends a contact link's loading
 * state; 16 ends the consent screen once its feedback is sent.
 */
class ResultHandler(val owner: Any?, val kind: Int) : Consumer<Any> {

    constructor(kind: Int) : this(null, kind)

    override fun accept(value: Any) {
        when (kind) {
            7 -> (owner as ContactLinksPresenter).refreshItems(false)
            16 -> {
                val presenter = owner as ConsentPresenter
                presenter.emitIntentWithData(SendCommand.SHOW_PROGRESS, false)
                presenter.finish2()
            }
            else -> {}
        }
    }
}
