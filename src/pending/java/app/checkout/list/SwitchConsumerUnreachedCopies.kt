// Kind branches of SwitchConsumer that no code constructs; kept verbatim, out of the build
// (kinds 12 and 14: no SwitchConsumer(x, 12) or SwitchConsumer(x, 14) anywhere).
// (Kinds 2 and 8, the Pix and Rahal account editors' phone-code picks, are back in SwitchConsumer: the editors are
// reached through ExitTransitionFactory kinds 0 and 3.)
package app.checkout.list

import account.phone.presenter.AccountEditPresenter as AccountPhonePresenter
import pix.accountedit.AccountEditPresenter
import app.data2.AndroidPhoneCode
import app.phone.IdentityFormCommand
import app.phone.AccountInfoCommand
import app.lambda.IndexedAction
import app.presenters.DeliveryEventHandler as MainPresenterConsumer
import app.presenters.MainScreenPresenter
import app.presenters.ActionHandler as PickerPresenterConsumer
import app.presenters.WaypointPickerPresenter
import app.observable.StreamDefaults

@Suppress("UNCHECKED_CAST")
class SwitchConsumerUnreachedCopies(val value: Any?, val opcode: Int) {
    fun accept(target: Any?) {
        when (opcode) {
            12 -> {
                val presenter = value as MainScreenPresenter
                val action = target as Runnable
                // pendingAction is stored before subscribing. The subscription is kept in the
                // presenter's disposables.
                presenter.pendingPermissionAction = action
                presenter.disposables.addAll(
                        presenter.locationPermissionHelper.resolveLocationPermissions()
                                .doOnNext(IndexedAction(17, presenter, action))
                                .subscribe(MainPresenterConsumer(presenter, 23), StreamDefaults.ON_ERROR, StreamDefaults.ON_COMPLETE)
                )
            }
            14 -> {
                val presenter = value as WaypointPickerPresenter
                val action = target as Runnable
                presenter.pendingAction = action
                presenter.subscriptions.c(
                        presenter.mapController.resolveLocationPermissions()
                                .doOnNext(IndexedAction(19, presenter, action))
                                .subscribe(PickerPresenterConsumer(presenter, 5), StreamDefaults.ON_ERROR, StreamDefaults.ON_COMPLETE)
                )
            }
        }
    }
}
