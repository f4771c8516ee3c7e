package app.lambda

import app.presenters.WaypointPagePresenter
import app.presenters.WaypointPickerPresenter

/**
 * Runs a presenter's pending action once, on the first update after it was stored. Kind 17 is the
 * main screen's, 18 the waypoint page's and 19 the waypoint picker's; for 18 and 19 the action is
 * cleared from the presenter when it is still the pending one.
 */
class IndexedAction(
    @JvmField val kind: Int,
    @JvmField val presenter: Any?,
    @JvmField val action: Runnable
) : io.reactivex.rxjava3.functions.Consumer<Any>, java.util.function.Consumer<Any> {
    private var done = false

    override fun accept(value: Any) {
        if (done) return
        done = true
        when (kind) {
            18 -> {
                val page = presenter as WaypointPagePresenter
                if (page.pendingAction === action) page.pendingAction = null
            }
            19 -> {
                val picker = presenter as WaypointPickerPresenter
                if (picker.pendingAction === action) picker.pendingAction = null
            }
        }
        action.run()
    }
}
