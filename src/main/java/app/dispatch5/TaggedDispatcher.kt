/*
 * Routes one object through several unrelated callback interfaces: the integer kind passed at
 * construction picks the body, and the two stored values, first and second, are cast to whatever
 * that body expects. accept handles consumer-style results (archiving an event, a permission
 * answer, clearing a pending code request, opening a delivery page), apply_2 turns a value into a
 * new one, onAction answers a dialog, bind fills a trip card, and l forwards insets. The
 * dispatcher itself holds no mutable state, so a kind paired with stored values of the wrong types
 * fails only with a ClassCastException when the callback runs.
 */
package app.dispatch5

import android.view.View
import android.view.ViewGroup
import app.action.ScreenFactory
import app.api.ServiceTariff
import app.callbacks.ScreenCallback
import app.dispatch9.TransitionHost
import app.navigation.actions.PresenterAction
import app.tasks3.DeferredAction
import delivery.DeliveryRequest
import views.NamedBytes
import app.api.ApiPaymentAccount
import app.api.ApiWalletTopUpResponse
import app.api.Provider as TopUpMethod
import app.catalog.CatalogItem
import app.checkout.model.PaymentOption
import app.data2.PermissionHandler
import app.dialog.DialogListener
import app.dialog.actions.DialogAction
import app.dialog.host.ConfirmDialog
import app.map.DistanceComparator
import app.message.Location2
import app.order.OrderDraftFactory
import app.order.TaskWithInput
import app.order.draft.OrderDraft
import app.order.model.ResultPayload
import app.context.OrderContext
import app.presenters.CodeEntryPresenter
import app.presenters.MainScreenPresenter
import app.protocol.ProtocolMessage
import app.results.DeferredResult
import app.ride2.FieldExtractor
import app.storage.KeyValueStore
import session.MeasurementSession
import app.ui.binding.ModelBinder as ViewBinder
import app.util3.CollectionUtils
import app.util.CoordinatorHelper
import app.wallet.AddedAccountMapper
import app.wallet.TopUpResponseMapper
import app.api.PaymentAccount
import c5.a2_2
import java.util.Optional
import java.util.function.Consumer

/**
 * Shared implementation of several callback interfaces; [kind] selects which callback body runs.
 */
class TaggedDispatcher(val kind: Int, val first: Any?, val second: Any?) :
    z50.f_2,
    z50.i_2,
    DialogListener,
    c5.q_2,
    ViewBinder<Any?, util.compare.DiffItemContract> {

    /**
     * Kinds 0, 25 and 26 have their own branches. Every other kind (28: the main screen's delivery request, answered)
     * must have been built with a MainScreenPresenter and the delivery's tariff: the page opens (CustomIntegrationActivity).
     */
    override fun accept(value: Any) {
        // Any kind other than 0, 25 or 26 falls into the else branch, so a new kind added without
        // its own branch is treated as a delivery result.
        when (this.kind) {
            0 -> {
                val archive = this.first as EventArchive
                val message = this.second as ProtocolMessage
                val store: KeyValueStore? = archive.preferences
                // With no preferences store on the archive, the message is dropped without any
                // error.
                if (store != null) {
                    try {
                        // The archive is one string with each serialized message appended after a
                        // ":::" separator, so stored "A" plus new "B" becomes "A:::B", and the
                        // first message is stored alone.
                        val stored = store.getString("api_server_events_archive")
                        val serialized = CollectionUtils.serializeMessage(message)
                        store.putString(
                            "api_server_events_archive",
                            if (stored != null) "$stored:::$serialized" else serialized
                        )
                    } catch (e: Exception) {
                        // Archiving is best effort
                    }
                }
            }
            25 -> {
                val handler = this.first as PermissionHandler
                val callback = this.second as Consumer<Boolean?>
                val granted = value as Boolean?
                if (q4.b_2.a(handler.app, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    handler.completable.onComplete()
                }
                callback.accept(granted)
            }
            26 -> {
                val presenter = this.first as CodeEntryPresenter
                val requestId = this.second as String?
                val tracker = presenter.tracker
                // Only the matching request is cleared, so a newer pending id set since this
                // request started survives; a null requestId matches only a null pendingId, which
                // changes nothing.
                if (tracker.pendingId == requestId) {
                    tracker.pendingId = null
                }
            }
            else -> {
                val presenter = this.first as MainScreenPresenter
                val request = this.second as ServiceTariff?
                val result = value as DeliveryRequest
                val openExternally = result.external
                val url = result.url
                // External results hand the url to the presenter as intent data, while in-app
                // results open a screen carrying both the url and the post data.
                if (openExternally) {
                    presenter.emitIntentWithData(PresenterAction.OPEN_EXTERNAL_BROWSER, url)
                } else {
                    val navigator = presenter.navigator as TransitionHost
                    val args = NamedBytes(url, result.postData)
                    val completable = navigator.launch(
                        presenter,
                        ScreenFactory(6, navigator, args),
                        ScreenCallback(navigator, 19)
                    )
                    // The observer carries the tariff through DeferredAction kind 10 and is stored
                    // in the presenter's disposables, so the presenter holds its subscription.
                    val observer = observers.CallbackObserver(0, b60.f_2.e, DeferredAction(request, 10))
                    completable.l(observer)
                    presenter.disposables.add(observer)
                }
            }
        }
    }

    override fun apply_2(value: Any?): Any? {
        return when (this.kind) {
            1 -> {
                val mapper = this.first as AddedAccountMapper
                val method = this.second as TopUpMethod
                val account = value as ApiPaymentAccount
                // The mapper is chosen by provider, and any provider outside these three throws,
                // so a new provider needs its own branch here.
                if (method == TopUpMethod.BY_MTN) {
                    mapper.mtnMapper.map(account) as PaymentAccount
                } else if (method == TopUpMethod.BY_MPESA) {
                    mapper.mpesaMapper.map(account) as PaymentAccount
                } else {
                    if (method != TopUpMethod.BY_ORANGE_MONEY) {
                        throw RuntimeException("Wrong added account answer")
                    }
                    mapper.orangeMoneyMapper.map(account) as PaymentAccount
                }
            }
            2 -> {
                val mapper = this.first as TopUpResponseMapper
                val method = this.second as TopUpMethod
                val response = value as ApiWalletTopUpResponse
                // Only this one provider gets its own mapper; every other provider, including an
                // unknown one, uses the default mapper without failing.
                if (method == TopUpMethod.BY_MPESA) mapper.mpesaMapper.map(response.paymentOrder) else mapper.defaultMapper.map(response.paymentOrder)
            }
            9 -> {
                val places = value as List<*>
                val origin = CoordinatorHelper.toPoint(this.second as Location2)
                // The list is copied before sorting, so the caller's list keeps its order and the
                // result is ordered by distance from the point built from second.
                val sorted = ArrayList<Any?>(places)
                sorted.sortWith(DistanceComparator(origin, 0) as Comparator<Any?>)
                sorted
            }
            19 -> {
                val factory = this.first as OrderDraftFactory
                val name = this.second as String
                OrderDraft(value as CatalogItem, factory.repository, name)
            }
            21 -> {
                val task = this.first as TaskWithInput
                val payload = this.second as ResultPayload
                // An empty Optional yields a null id; a present value is mapped by
                // FieldExtractor(15) and cast to Long.
                val id = (value as Optional<Any?>).map(FieldExtractor(15)).orElse(null) as Long?
                DeferredResult(payload.id, task.source, id, 1)
            }
            else -> throw IllegalArgumentException("kind " + kind)
        }
    }

    /**
     * This handler ignores kind and always expects a DialogAction and a ConfirmDialog.
     */
    override fun onAction(action: DialogAction) {
        val primaryAction = this.first as DialogAction
        val dialog = this.second as ConfirmDialog
        // Identity is compared, so only the exact stored action instance confirms, and any other
        // action finishes the dialog's activity.
        if (action === primaryAction) {
            dialog.confirm()
            return
        }
        dialog.activity.finish()
    }

    override fun bind(model: Any?, view: util.compare.DiffItemContract) {
        // Every kind takes the same branch here.
        when (this.kind) {
            // Kind 11 (MapPresenter): a trip card of the trips list, from the list's item (WalletListItem:
            // prepaid as enabled, comment as description), its screen model and texts.
            else -> {
                val binder = this.first as app.checkout.list.SelectionScreenModel
                val strings = this.second as app.route.RouteInfo
                val order = model as app.checkout.list.WalletListItem
                val state = order.state
                val prepaid = order.enabled
                val price = order.price
                val paid = order.paid
                val formatters = binder.context
                val status: String?
                if ((!prepaid || !app.api.states.TripStates.activeStates.contains(state) && state != app.api.TripState.ASSIGNED) && !app.api.states.TripStates.closedStates.contains(state)) {
                    val unpaid = app.api.TripState.FINISHED_UNPAID
                    if (state != unpaid) {
                        if (state != app.api.TripState.PAYMENT && state != unpaid || price == null || paid == null || app.util3.MoneyUtils.isSameAmount(price, paid)) {
                            status = if (state == app.api.TripState.FINISHED_PAID && paid != null) formatters.money().formatMoney(paid) else null
                        } else {
                            status = binder.labels().wrap(formatters.money().formatMoney(price))
                        }
                    } else {
                        status = app.labels.StateLabels.describe(state, binder.routeInfo())
                    }
                } else {
                    status = app.labels.StateLabels.describe(state, binder.routeInfo())
                }
                val holder = view as app.customer.ui.TripCardViewHolder
                val statusLine = holder.status
                statusLine.setText(status)
                val destinationLine = holder.tripLabel
                val timeLine = holder.dateTimeView
                val commentButton = holder.callButton
                // A null or empty status hides the line instead of leaving a blank row.
                statusLine.setVisible(CollectionUtils.hasText(status))
                val time = formatters.dates().timeFormat.format(order.time)
                timeLine.setText(time)
                timeLine.setVisible(CollectionUtils.hasText(time))
                // The pickup address is always written; the destination below may be absent and
                // then hides its line.
                holder.pickupAddressView.setText((binder.presenter as fw.AddressFormatter).formatAddress(order.pickup).text())
                val destination = order.destination
                val destinationText = if (destination != null) (binder.presenter as fw.AddressFormatter).formatAddress(destination).text() else null
                destinationLine.setText(destinationText)
                destinationLine.setVisible(CollectionUtils.hasText(destinationText))
                commentButton.setText(strings.openLinkText())
                commentButton.setDescription(strings.openLinkDescription())
                // The button's texts are set every time, but it shows only when the order has a
                // description.
                commentButton.setVisible(CollectionUtils.hasText(order.description))
                // The listener is replaced on each bind, so a recycled holder always opens the
                // order it currently shows.
                commentButton.view.setOnClickListener(app.listeners.OpenOrderListener(5, binder, order))
            }
        }
    }

    override fun l(view: View, insets: a2_2): a2_2 {
        when (this.kind) {
            7 -> {
                val callback = this.first as (View, t4.d_2) -> Any?
                val target = this.second as View
                // The kind-7 callback gets this converted value instead of the raw insets, along
                // with the stored target view.
                val typedInsets = insets.a.f(647)
                callback(target, typedInsets)
            }
            else -> {
                val callback = this.first as (Any?, Any?) -> Any?
                val container = this.second as ViewGroup
                callback.invoke(container, insets)
            }
        }
        // Both branches return the incoming insets unchanged, so this listener never consumes them
        // and passes them on as received.
        return insets
    }
}
