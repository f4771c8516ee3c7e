package app.dispatch5

import app.profile.PickupConfirmController

// Kind branches of DispatchTask that no live code constructs; kept verbatim, out of the build.
// Kind 23 is built only in app/eta/state/ScreenConsumer kind 0 (`new DispatchTask(23, controller, action)`)
// with a PickupConfirmController, and ScreenConsumer is built only by PickupConfirmController, which is
// never constructed (it stays out). The method below is used only by that branch.
object DispatchTaskUnreachedCopies {
    // run, kind 23
            23 -> runPickupConfirmAction((first as PickupConfirmController), (second as Runnable?))

    private fun runPickupConfirmAction(
        controller: PickupConfirmController,
        action: Runnable?
    ) {
        controller.pendingAction = null
        action!!.run()
    }
}
