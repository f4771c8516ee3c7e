/*
 * Runs one of several presenter, screen or logging actions, picked by an integer tag, with two
 * untyped arguments that each branch casts to the types it expects. A mismatched argument fails
 * with ClassCastException when the runnable runs, not when it is built. The runnable keeps no
 * state of its own: every branch reads from or writes into the objects passed as first and second,
 * such as a presenter's route, a page state holder, a disposable set or an action stream. Two
 * branches turn a nullable model into a page state object field by field, and a null model clears
 * the state to null.
 */
package app.stream

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.itsmyride.passenger.R
import com.lanviren.taxi.android.presentation.view.listpage.ListPageActivity
import com.lanviren.taxi.customer.view.notenoughfunds.NotEnoughFundsActivity
import com.lanviren.taxi.design.customviews.bottombar.layout.ProgressBottomBarLayout

import app.address.AddressItem
import app.dns2.LongExtractor as BarMessage
import app.callbacks2.AcceptValueRunnable
import app.callbacks2.SearchRequest as BottomBarPresenter
import app.bottombar.BottomBarBlocker as BottomBarAttacher
import consumers.CapturingConsumer as VisibilityConsumer
import app.events.EventLogger
import app.events.EventMatcher
import app.funds.NotEnoughFundsModel
import app.funds.state.NotEnoughFundsState
import app.callbacks.BaseHost
import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams as LayoutParamsBase
import app.model.value.ConfigValue
import app.model.value.TaggedValue
import app.listpage.state.ListPageState
import app.api.OrderDetails
import app.order3.CreateOrderStream
import app.presenters.MainScreenPresenter
import app.payment2.PaymentRequest
import app.dispatch9.CustomerScreenNavigator
import app.dispatch9.TransitionHost
import app.payments.actions.PaymentAction
import app.payments.actions.PaymentActionType
import app.payments.methods.CorrectExpirationDateAction
import app.payments.methods.PaymentMethodsPresenter
import app.places.suggest.SavedPlace
import app.fare2.RideUtils
import app.screen.ScreenPresenter
import app.action.ScreenFactory
import x50.Disposable as Task2
import holders.ValueHolder

import java.util.ArrayList
import java.util.function.Consumer

/**
 * The tag picks the branch; first is usually the owner being updated and second the payload, and
 * both are nullable only where a branch casts to a nullable type.
 */
class DispatchRunnable(
    val tag: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    /**
     * Tags 1, 2, 3, 4, 5, 7, 9, 13, 21, 23 and 24 have their own branches; any other tag, for
     * example 6 or 30, runs the payment-method branch at the end.
     */
    override fun run() {
        when (tag) {
            1 -> {
                val presenter = first as ScreenPresenter
                val ride = second as RideUtils
                val view = presenter.view
                val events = view.rideEvents
                // The ride goes unchanged onto the view's event channel, so whoever observes
                // rideEvents receives it.
                events.post(ride)
            }

            2 -> {
                val presenter = first as MainScreenPresenter
                val order = second as OrderDetails
                val addresses = presenter.routePoints
                val stream = presenter.scheduleController
                // The previous schedule stream is stopped before it is replaced, so the old stream
                // does not keep running alongside the new one.
                stream?.stop()
                if (addresses != null) {
                    val items = addresses.second as ArrayList<*>
                    // Removes entries from the back, last index first, for as long as the list
                    // exposed as second still has entries.
                    while (items.size > 0) {
                        addresses.removeAt(items.size - 1)
                    }
                }
                // The elapsed time is reset to zero before the new stream starts with this order.
                order.elapsedTime = 0L
                val services = presenter.services
                val orderService = services.appComponent
                val newStream = CreateOrderStream(addresses, orderService)
                // The new stream is stored on the presenter before it starts, so the next run of
                // this branch stops this one.
                presenter.scheduleController = newStream
                newStream.start(order)
                presenter.showAddressDialog()
            }

            3 -> {
                val presenter = first as MainScreenPresenter
                val place = second as SavedPlace
                val waypoint = place.place
                // The saved place's waypoint (a copy) becomes a point of the route, as a suggested address's does.
                val addressItem = presenter.routePoints.createItem(waypoint.copy())
                // The same route item goes either to preorder or to route editing, never both,
                // depending on the presenter's preorder flag.
                if (presenter.isPreorderMode) {
                    presenter.startPreorder(addressItem)
                } else {
                    presenter.startRouteEditing(addressItem)
                }
            }

            4 -> {
                val presenter = first as MainScreenPresenter
                val request = second as PaymentRequest
                val paymentFlow = presenter.navigator as TransitionHost
                // The request is subscribed at once, and the returned disposable is added to the
                // presenter's disposables so it is kept with the presenter's other subscriptions.
                val tasks = arrayOf<Task2>(
                    paymentFlow.request(
                        presenter,
                        ScreenFactory(16, paymentFlow, request),
                        CustomerScreenNavigator(paymentFlow, 0)
                    ).subscribe()
                )
                presenter.disposables.addAll(*tasks)
            }

            5 -> {
                val activity = first as ListPageActivity
                val pageView = second as ConfigValue?
                val pageState = activity.pageState
                // Stays null when the config is null, which clears the page state.
                var pageValue: ListPageState? = null
                if (pageView != null) {
                    val backButtonIcon = pageView.backButtonIcon
                    val enabledValue = pageView.enabled
                    val keyValue = pageView.label
                    val headerValue = pageView.active
                    val titleValue = pageView.title
                    val subtitleValue = pageView.subtitle
                    val items = pageView.items
                    val sections = ArrayList<TaggedValue>()
                    // Each config item becomes one TaggedValue in the same order, so three items
                    // give three sections with matching tag, icon, value and selected flag.
                    val all = items.iterator()
                    while (all.hasNext()) {
                        val item = all.next()
                        val itemState = TaggedValue(
                            item.tag,
                            item.icon,
                            item.value,
                            item.selected
                        )
                        sections.add(itemState)
                    }
                    pageValue = ListPageState(
                        backButtonIcon,
                        enabledValue,
                        keyValue,
                        headerValue,
                        titleValue,
                        subtitleValue,
                        sections
                    )
                }
                // One assignment publishes either the full new state or null.
                pageState.value = pageValue
            }

            7 -> {
                // Built by AvailabilityMapper (kind 0) with the order confirmation and its confirmed pickup.
                val listener = first as app.profile.PickupConfirmController
                val address = second as app.store.WaypointValue
                // Only slot 0 of the stop sequence is overwritten with the confirmed waypoint;
                // other slots are left as they are.
                listener.stopSequence[0] = address
            }

            9 -> {
                val state = first as String
                val value = second as String
                val defaultValue = EventMatcher.trackedEvents
                // The event is logged with its name and value and an empty float array.
                EventLogger.logEvent(state, value, FloatArray(0))
            }

            13 -> {
                val value = first as NotEnoughFundsActivity
                val id = second as NotEnoughFundsModel?
                val pageState = value.pageState
                val valueObj: NotEnoughFundsState?
                if (id != null) {
                    val backButtonIcon = id.backButtonIcon
                    val backButtonContentDescription = id.backButtonContentDescription
                    val titleValue = id.title
                    val messageValue = id.message
                    val topUpButtonValue = id.topUpButton
                    val changePaymentButtonValue = id.changePaymentButton
                    valueObj = NotEnoughFundsState(
                        backButtonIcon,
                        backButtonContentDescription,
                        titleValue,
                        messageValue,
                        topUpButtonValue,
                        changePaymentButtonValue
                    )
                } else {
                    valueObj = null
                }
                pageState.value = valueObj
            }

            21 -> {
                val id = first as ValueHolder
                val sendReceiver = second as Consumer<Any?>
                // Passes the holder's current value to the consumer, whether or not it is null.
                sendReceiver.accept(id.value)
            }

            23 -> {
                val removeResult = first as app.controller.Controller
                val onComplete = second as action.ActionPayload
                // The controller's action goes to its view session on the main thread.
                removeResult.session.dispatch(onComplete)
            }

            24 -> {
                val value = first as BottomBarPresenter
                val id = second as BarMessage
                val product = id.text
                val callback = id.index
                // The index must be non-null even when the text is null, because !! runs before
                // the text check and throws NullPointerException on null.
                val productId: Int = callback!!
                val showToast = value.view
                // Null text dismisses the bar in the holder; any other text builds and shows a new
                // progress bar carrying that text.
                if (product == null) {
                    showToast.holder.dismiss()
                } else {
                    val onError = VisibilityConsumer(value, productId, 4)
                    val type = showToast.coordinator
                    val themePreference = LayoutInflater.from(type.context)
                        .inflate(R.layout.progress_bottom_bar_layout, type, false)
                    val isEnabled = themePreference as ProgressBottomBarLayout
                    isEnabled.setText(product)
                    val isSelected = BottomBarAttacher(type, isEnabled, true)
                    val value2 = type.findViewById<View>(R.id.sos_button)
                    // If the SOS button exists and uses CoordinatorLayout params, the blocker
                    // takes those params and no extra frame.
                    if (value2 != null && value2.layoutParams is LayoutParamsBase) {
                        val layout = value2.layoutParams
                        val layoutParams = layout as LayoutParamsBase
                        isSelected.attachBlocker(layoutParams, null)
                    } else {
                        // Otherwise a new FrameLayout with a generated id is used, and the blocker
                        // gets match-parent params, since -1 is MATCH_PARENT for both width and
                        // height.
                        val frame = FrameLayout(type.context)
                        val type2 = View.generateViewId()
                        frame.id = type2
                        val details = LayoutParamsBase(-1, -1)
                        isSelected.attachBlocker(details, frame)
                    }
                    // Both runnables wrap the same consumer and differ only in their second
                    // argument, 0 or 1.
                    BaseHost.showBar(
                        showToast.holder,
                        isSelected,
                        null,
                        AcceptValueRunnable(onError, 0),
                        AcceptValueRunnable(onError, 1),
                        2,
                    )
                }
            }

            else -> {
                // Emits a CHANGE_EXPIRATION_DATE action for the action's payment method id onto
                // the presenter's action stream.
                val updateAction = first as PaymentMethodsPresenter
                val action = second as CorrectExpirationDateAction
                val id = updateAction.actions
                id.onNext(
                    PaymentAction(PaymentActionType.CHANGE_EXPIRATION_DATE, action.paymentMethodId)
                )
            }
        }
    }
}
