/*
 * Runs one of 29 fixed actions on a bound receiver each time an item is accepted, the action being
 * chosen by the integer given at construction. `value` and `opcode` are fixed when the object is
 * built, and `accept` supplies the second operand as `target`. Each branch casts both operands to
 * the types that branch expects, then calls into the presenters, views, subjects or activities it
 * was given. Nothing is stored on this class between calls, so any state changes land in the
 * objects passed in.
 */
package app.checkout.list

import app.presenters.DeliveryEventHandler as MainPresenterConsumer
import app.presenters.MainScreenPresenter
import app.presenters.ActionHandler as PickerPresenterConsumer
import app.presenters.WaypointPickerPresenter
import android.view.View
import app.dispatch8.EventPipeline as AddressHolder
import app.analytics.EventParams
import app.analytics.Timing as SosCallWay
import app.api.ApiDisposeObject
import app.api.ProfileUpdateResult
import app.async.AndroidListScreen
import app.async.SwipeListView
import app.callbacks.BaseHost
import app.data2.PhoneCallHelper
import app.data2.AndroidPhoneCode
import app.phone.IdentityFormCommand
import app.phone.AccountInfoCommand
import pix.accountedit.AccountEditPresenter
import account.phone.presenter.AccountEditPresenter as AccountPhonePresenter
import app.documents.DocumentResult
import text.LongExtractor
import app.event.BaseEvent
import app.event.Event
import app.holder4.MultiTypeWrapper
import app.lambda.IndexedAction
import app.message.Address2
import app.onboarding.OnboardingStepPresenter
import app.onboarding.WiringState
import app.orderstate.OrderStatusTracker
import app.payment.PaymentEventQueue
import app.presenters.PagePresenterConsumer
import app.presenters.WaypointPagePresenter
import app.profile.ChildContainerController
import app.results.ListCallbacks
import app.selection.SelectionEvent
import app.session2.SessionManager
import app.state.StateHolder
import subjects.EventSubject
import subjects.ValueSubject
import app.observable.StreamDefaults
import app.sync.SyncCoordinator
import app.text.AddressFormatter
import app.text.TextToken
import app.transition.TransitionType
import app.common.DataType
import app.ui.binding.MapController
import app.ui.cards.CardsView
import app.ui.model.AnimatorListener
import app.ui.model.PhoneCallEvent
import app.util.AppUtils
import app.util3.GeoUtils
import app.util3.ProgressValue
import com.lanviren.taxi.android.presentation.view.DocumentsActivity
import com.lanviren.taxi.android.presentation.view.RateTripActivity
import com.lanviren.taxi.customer.view.CustomerMainActivity
import com.lanviren.taxi.customer.view.CustomerTripActivity
import com.lanviren.taxi.customer.view.CustomerTripTotalActivity
import com.lanviren.taxi.customer.view.CustomerTripsActivity
import java.util.LinkedList
import java.util.function.Consumer
import session.MeasurementSession

/** Runs one of several actions on [value], chosen by [opcode], for each accepted item. */
@Suppress("UNCHECKED_CAST")
class SwitchConsumer(val value: Any?, val opcode: Int) : Consumer<Any?> {

    /**
     * Each branch casts `value` and `target` with `as`, so pairing an opcode with the wrong types
     * throws `ClassCastException` before any work is done. Opcodes 0 to 28 have their own
     * branches, and every other number falls into the final `else`.
     */
    override fun accept(target: Any?) {
        when (opcode) {
            0 -> {
                val item = value as WalletListItem
                val map = target as MapController
                // `pickup` reaches `addMarker` and `boxAround` unchecked, while `dropoff` may be
                // null and is tested below.
                val pickup = GeoUtils.markerToLatLng(item.pickup)
                val dropoff = GeoUtils.markerToLatLng(item.destination)
                map.addMarker("PICKUP_LOCATION", pickup)
                // The camera bounds start as the box around the pickup alone, so a trip with no
                // destination frames only its pickup marker.
                var bounds = GeoUtils.boxAround(pickup, 100.0, 100.0)
                if (dropoff != null) {
                    map.addMarker("FINAL_DROPOFF_LOCATION", dropoff)
                    // With a destination, the two equal-size boxes are merged, so a single
                    // `moveCamera` call shows both markers.
                    bounds = GeoUtils.unionBounds(bounds, GeoUtils.boxAround(dropoff, 100.0, 100.0))
                }
                map.moveCamera(bounds)
            }
            1 -> {
                // The event's payload must be a `String`, since it is cast directly and dialled as
                // a phone number.
                val phoneNumber = (value as PhoneCallEvent).payload as String
                val activity = target as CustomerTripsActivity
                PhoneCallHelper(activity).dial(phoneNumber)
            }
            2 -> {
                val presenter = value as AccountEditPresenter
                val phoneCode = target as AndroidPhoneCode
                // The comparison is by identity, so re-picking the same code instance emits
                // nothing, while an equal but distinct instance counts as a change and emits
                // `SET_PHONE_CODE`.
                if (presenter.phoneCode !== phoneCode) {
                    presenter.phoneCode = phoneCode
                    presenter.emitIntentWithData(IdentityFormCommand.SET_PHONE_CODE, phoneCode)
                }
            }
            3 -> {
                val activity = value as DocumentsActivity
                var result: DocumentResult? = target as DocumentResult
                val holder = activity.documentResultHolder
                val consumer = holder.consumer
                // A registered consumer takes the result and clears the local copy, so `pending`
                // ends up null. With no consumer, the result is parked in `pending` instead.
                if (consumer != null) {
                    consumer.accept(result)
                    result = null
                }
                holder.pending = result
            }
            4 -> {
                val session = value as MeasurementSession
                val index = target as Int
                val selection = (session.sessionBase as CardsView).selection
                // The accepted index becomes the cards view's selection through a new
                // `SelectionEvent`.
                selection.update(SelectionEvent(0, index))
            }
            5 -> {
                val queue = value as PaymentEventQueue
                val event = target as Event
                // An event leaves the queue only when it is both handled and has a non-null
                // response. `LinkedList.remove` does nothing if the event is not in the list.
                if ((event as BaseEvent).isHandled() && event.response != null) {
                    (queue.pending as LinkedList<Any?>).remove(event)
                }
            }
            // Records the profile update result under the `backend_error` key of the accepted
            // params.
            6 -> (target as EventParams).put(value as ProfileUpdateResult, "backend_error")
            // Records the value under the `sos_call_way` key.
            7 -> (target as EventParams).put(value as SosCallWay, "sos_call_way")
            8 -> {
                val presenter = value as AccountPhonePresenter
                val phoneCode = target as AndroidPhoneCode
                // Same identity check as opcode 2, but the command is
                // `AccountInfoCommand.SET_PHONE_CODE` on the other presenter type.
                if (presenter.phoneCode !== phoneCode) {
                    presenter.phoneCode = phoneCode
                    presenter.emitIntentWithData(AccountInfoCommand.SET_PHONE_CODE, phoneCode)
                }
            }
            9 -> {
                val list = value as SwipeListView
                target as Int
                // Re-selects whatever `selectedIndex` the list already holds.
                list.select(list.selectedIndex)
            }
            10 -> {
                val screen = value as AndroidListScreen
                target as Int
                screen.select(screen.selectedIndex)
            }
            // The accepted `Boolean` is pushed to the subject's subscribers.
            11 -> (value as ValueSubject).onNext(target as Boolean)
            12 -> {
                val presenter = value as MainScreenPresenter
                val action = target as Runnable
                // The action is stored before the permission stream is subscribed. On each
                // emission, the `IndexedAction` runs before `MainPresenterConsumer` receives the
                // result, and the subscription is kept in `presenter.disposables`.
                presenter.pendingPermissionAction = action
                presenter.disposables.addAll(
                        presenter.locationPermissionHelper.resolveLocationPermissions()
                                .doOnNext(IndexedAction(17, presenter, action))
                                .subscribe(MainPresenterConsumer(presenter, 23), StreamDefaults.ON_ERROR, StreamDefaults.ON_COMPLETE)
                )
            }
            13 -> {
                val presenter = value as WaypointPagePresenter
                val action = target as Runnable
                // Same pattern as opcode 12, driven by the pin controller's permission stream with
                // `IndexedAction` 18 and `PagePresenterConsumer` 0.
                presenter.pendingAction = action
                presenter.subscriptions.c(
                        presenter.pinController.resolveLocationPermissions()
                                .doOnNext(IndexedAction(18, presenter, action))
                                .subscribe(PagePresenterConsumer(presenter, 0), StreamDefaults.ON_ERROR, StreamDefaults.ON_COMPLETE)
                )
            }
            14 -> {
                val presenter = value as WaypointPickerPresenter
                val action = target as Runnable
                // Same pattern again, using the map controller's stream, `IndexedAction` 19 and
                // `PickerPresenterConsumer` 5.
                presenter.pendingAction = action
                presenter.subscriptions.c(
                        presenter.mapController.resolveLocationPermissions()
                                .doOnNext(IndexedAction(19, presenter, action))
                                .subscribe(PickerPresenterConsumer(presenter, 5), StreamDefaults.ON_ERROR, StreamDefaults.ON_COMPLETE)
                )
            }
            15 -> {
                val tracker = value as OrderStatusTracker
                val component = tracker.presenter.host
                val requestCode = target as Int
                // An existing transition is kept, and `RIGHT_TO_LEFT` is filled in only when none
                // is set, so `pendingRequest` is non-null when the launches below apply `!!`.
                if (tracker.pendingRequest == null) {
                    tracker.pendingRequest = TransitionType.RIGHT_TO_LEFT
                }
                // Step ordinals 1, 2 and 3 open the trip, trip total and rate screens, each
                // passing the accepted request code. Any other ordinal launches nothing.
                when (DataType.ordinal(tracker.stepIndex)) {
                    1 -> component.navigator.launchActivity(CustomerTripActivity::class.java, requestCode, tracker.pendingRequest!!)
                    2 -> component.navigator.launchActivity(CustomerTripTotalActivity::class.java, requestCode, tracker.pendingRequest!!)
                    3 -> component.navigator.launchActivity(RateTripActivity::class.java, requestCode, tracker.pendingRequest!!)
                }
            }
            16 -> {
                val coordinator = value as SyncCoordinator
                val callbacks = target as ListCallbacks
                val name = callbacks.name
                val iterator = coordinator.registry.handlers.keys.iterator()
                // Any key left in the registry's handlers aborts the call with the exception built
                // from the iterator, so the channel is reached only when that map is empty.
                if (iterator.hasNext()) {
                    throw LongExtractor.unexpectedKey(iterator)
                }
                val channel = coordinator.channel
                // A null channel means the callbacks are delivered to no one.
                channel?.onResult(callbacks)
            }
            17 -> (value as AddressHolder).session = target as Address2
            // `value` is invoked as a one-argument function with the accepted item.
            18 -> (value as (Any?) -> Unit)(target)
            19 -> (value as (Any?) -> Unit)(target)
            20 -> {
                val controller = value as ChildContainerController
                // The accepted index is shown as a step through the root controller's host
                // navigator.
                controller.showStep(target as Int, controller.rootController.host.navigator)
            }
            21 -> {
                // The listener's payload is treated as a URL string and opened from the main
                // activity.
                val url = (value as AnimatorListener).payload as String
                val activity = target as CustomerMainActivity
                AppUtils.openUrl(activity, url)
            }
            // The accepted object's `objectId` is emitted on the subject held in the wrapper's
            // `extra`.
            22 -> ((value as MultiTypeWrapper).extra as EventSubject<Any?>).onNext((target as ApiDisposeObject).objectId)
            23 -> ((value as BaseHost).events as EventSubject<Any?>).onNext((target as ApiDisposeObject).objectId)
            24 -> ((value as app.component.RadarDriverHolder).events as EventSubject<Any?>).onNext((target as ApiDisposeObject).objectId)
            // The accepted `Long` is handed to the holder's `publish`.
            25 -> (value as StateHolder).publish(target as Long)
            // Each token is appended through its string form followed by `;`, so tokens A then B
            // give `A;B;`.
            26 -> (value as StringBuilder).append(target as TextToken).append(";")
            27 -> {
                val presenter = value as OnboardingStepPresenter
                val remaining = target as Long
                val progress = (presenter.viewModel as WiringState).retrySource
                val stepIndex = presenter.stepIndex
                // Share of the 5000 ms countdown that has already passed
                val fraction = (5000L - remaining).toFloat() / 5000L
                progress.set(ProgressValue(stepIndex, fraction))
                // The presenter advances only when the countdown hits exactly zero, after the
                // final 1.0 progress has been set.
                if (remaining == 0L) {
                    presenter.advance()
                }
            }
            28 -> {
                val activity = value as CustomerMainActivity
                target as View
                // `!!` makes a missing drawer layout or drawer view throw `NullPointerException`.
                // The click then toggles the drawer between open and closed.
                val drawerLayout = activity.findViewById<androidx.drawerlayout.widget.DrawerLayout>(com.itsmyride.passenger.R.id.side_menu_drawer_layout)!!
                val drawer = activity.findViewById<View>(com.itsmyride.passenger.R.id.side_menu_drawer)!!
                if (drawerLayout.isDrawerOpen(drawer)) {
                    drawerLayout.closeDrawer(drawer)
                } else {
                    drawerLayout.openDrawer(drawer)
                }
            }
            else -> {
                // Every opcode not matched above ends here, so any unknown number treats `value`
                // as a `SessionManager` and `target` as a mutable list.
                val manager = value as SessionManager
                val items = target as MutableList<Any?>
                // manager.extraFields is the same list the build number entry is added to, so the
                // stored fields end with BUILD_NUMBER (connect() sends them in its init request).
                manager.extraFields = items
                items.add(SessionManager.BUILD_NUMBER)
                // startRequested is set before the readiness check, and connect runs only if the
                // manager reports ready.
                manager.startRequested = true
                if (manager.isReady()) {
                    manager.connect()
                }
            }
        }
    }
}
