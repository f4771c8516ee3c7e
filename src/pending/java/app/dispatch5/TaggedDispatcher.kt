package app.dispatch5

import android.view.View
import android.view.ViewGroup
import fw.AddressFormatter
import app.api.ApiBrowserRequest
import app.api.ApiPaymentAccount
import app.api.ApiWalletTopUpResponse
import app.api.PlaceLookup
import app.api.Provider as TopUpMethod
import app.api.TripState
import app.api.states.TripStates
import app.browser.BrowserResult
import app.browser.args.WebPageArgs
import app.catalog.CatalogItem
import app.checkout.ResultHolder
import app.checkout.model.PaymentOption
import app.connectivity.DiagnosticsTask
import app.customer.ui.ImageLoadedAction
import app.customer.ui.OrderCardViewHolder
import app.customer.ui.TripCardViewHolder
import app.data2.ForegroundActivityResolver
import app.data2.NearbyPlacesSource
import app.data2.PermissionHandler
import app.dialog.DialogListener
import app.dialog.actions.DialogAction
import app.dialog.host.ConfirmDialog
import app.fare.FareUtilsKt
import app.links.LinkErrorMapper
import app.links.StatusCode
import app.savedstate.ActivityLauncher as UrlOpener
import app.listeners.OpenOrderListener
import app.map.DistanceComparator
import app.map.SingleMapper
import app.message.Location2
import app.message.Waypoint
import app.dispatch9.ActivityNavigationConsumer
import app.dispatch9.TransitionHost
import app.navigation.actions.PresenterAction
import results.ResultFilter
import app.navigation.tasks.NavigationTask
import app.order.DataHolder
import app.order.OrderDraftFactory
import app.order.OrderFinishStep
import app.order.OrderStep
import app.order.OrderSubmitter
import app.order.TaskWithInput
import app.order.draft.OrderDraft
import app.order.model.ResultPayload
import app.orders.OrderCardBinder
import app.orders.OrderCardModel
import app.orders.OrderImageSource
import app.labels.StateLabels as StatusTexts
import app.context.OrderContext
import app.places.PlaceType
import app.places.suggest.CategoryTag
import app.places.suggest.PlaceCategory
import app.presenters.CodeEntryPresenter
import app.presenters.MainScreenPresenter
import app.protocol.ProtocolMessage
import app.results.DeferredResult
import app.ride2.FieldExtractor
import navigation.ObservableFactory as ScreenLauncher
import app.callbacks.ScreenCallback
import app.ui.suppliers.PaymentFlowSupplier as ScreenFactory2
import app.sequence.ObservableDispatcher
import app.storage.KeyValueStore
import app.tasks.TaskSupplier
import app.tasks3.DeferredAction
import session.MeasurementSession
import app.ui.binding.BindingView
import app.ui.binding.ModelBinder as ViewBinder
import app.util3.ClockOffset
import app.util3.CollectionUtils
import app.util.CoordinatorHelper
import app.util3.MoneyUtils
import app.wallet.AddedAccountMapper
import app.wallet.TopUpResponseMapper
import app.api.PaymentAccount
import c5.a2_2
import j60.r1_2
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
    ViewBinder<Any?, BindingView> {

    /**
     * Kinds 0, 25 and 26 have their own branches. Every other kind must have been built with a
     * MainScreenPresenter and an ApiBrowserRequest.
     */
    override fun accept(value: Any) {
        when (this.kind) {
            0 -> {
                val archive = this.first as EventArchive
                val message = this.second as ProtocolMessage
                val store: KeyValueStore? = archive.preferences
                if (store != null) {
                    try {
                        // Events are appended with a ":::" separator. The first event is stored
                        // without a leading separator.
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
                // The callback always receives the granted value. Completion fires only when the
                // check below returns 0.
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
                // Clears the pending id only if it still matches. A late reply for an older
                // request then leaves a newer pending id in place.
                if (tracker.pendingId == requestId) {
                    tracker.pendingId = null
                }
            }
            else -> {
                val presenter = this.first as MainScreenPresenter
                val request = this.second as ApiBrowserRequest
                val result = value as BrowserResult
                val openExternally = result.openExternally
                val url = result.url
                if (openExternally) {
                    presenter.emitIntentWithData(PresenterAction.OPEN_EXTERNAL_BROWSER, url)
                } else {
                    val navigator = presenter.navigator as TransitionHost
                    val args = WebPageArgs(url, result.title)
                    val completable = navigator.launch(
                        presenter,
                        NavigationTask(6, navigator, args),
                        ScreenCallback(navigator, 19)
                    )
                    val observer = observers.CallbackObserver(0, b60.f_2.e, DeferredAction(request, 10))
                    completable.l(observer)
                    // Registering the observer with the presenter's disposables ties its lifetime
                    // to the presenter.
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
                // Only MTN, M-Pesa and Orange Money are accepted. Any other method throws.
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
                // M-Pesa has its own mapper. Every other method, including unknown ones, uses the
                // default mapper.
                if (method == TopUpMethod.BY_MPESA) mapper.mpesaMapper.map(response.paymentOrder) else mapper.defaultMapper.map(response.paymentOrder)
            }
            9 -> {
                val places = value as List<*>
                val origin = CoordinatorHelper.toPoint(this.second as Location2)
                // Sorts a copy, so the caller's list keeps its order. Places are ordered by
                // distance from the given location.
                val sorted = ArrayList<Any?>(places)
                sorted.sortWith(DistanceComparator(origin, 0) as Comparator<Any?>)
                sorted
            }
            12 -> {
                val opener = this.first as UrlOpener
                val url = this.second as String
                val completable = (opener as ForegroundActivityResolver).openUrl(url)
                val single = com.bumptech.glide.d_2.q(f60.x_2(completable, LinkErrorMapper(0), null, 0))
                com.bumptech.glide.d_2.q(k60.e_2(single, SingleMapper(2), 1)).h(StatusCode.FAILED)
            }
            19 -> {
                val factory = this.first as OrderDraftFactory
                val name = this.second as String
                OrderDraft(value as CatalogItem, factory.repository, name)
            }
            20 -> {
                val submitter = this.first as OrderSubmitter
                val holder = this.second as ResultHolder
                val payload = value as ResultPayload
                // One progress dispatcher is created per payload and shared by every step in the
                // chain. Reordering the chain changes the order in which the steps are chained.
                val progress = ObservableDispatcher.create(null)
                com.bumptech.glide.d_2.n(f60.k.a)
                    .c(com.bumptech.glide.d_2.n(completables.ActionCompletable(DeferredAction(progress, 5), 2)))
                    .c(com.bumptech.glide.d_2.n(completables.ActionCompletable(DataHolder(progress, payload, 0), 2)))
                    .c(com.bumptech.glide.d_2.n(f60.h_2(OrderStep(submitter, payload, progress, 2), 0)))
                    .c(com.bumptech.glide.d_2.n(f60.h_2(OrderStep(submitter, payload, progress, 1), 0)))
                    .c(com.bumptech.glide.d_2.n(f60.h_2(TaskSupplier(submitter, progress, holder, 5), 0)))
                    .c(com.bumptech.glide.d_2.n(f60.h_2(OrderStep(submitter, payload, progress, 0), 0)))
                    .c(com.bumptech.glide.d_2.n(f60.h_2(OrderFinishStep(submitter, progress, 1), 0)))
                    .c(com.bumptech.glide.d_2.n(f60.h_2(OrderFinishStep(submitter, progress, 0), 0)))
                    .f(com.bumptech.glide.d_2.q(r1_2(DiagnosticsTask(progress, 9), 2)))
            }
            21 -> {
                val task = this.first as TaskWithInput
                val payload = this.second as ResultPayload
                // An empty Optional, or an extractor that yields null, gives a null id.
                val id = (value as Optional<Any?>).map(FieldExtractor(15)).orElse(null) as Long?
                DeferredResult(payload.id, task.source, id, 1)
            }
            24 -> {
                val source = this.first as NearbyPlacesSource
                val place = this.second as PlaceLookup
                val response: com.google.android.gms.common.api.h_2 = value as ic.b_2
                try {
                    lc.e_2.x(response.get(0) as jc.d_2)
                } catch (exception: Exception) {
                    // The failure is logged and then rethrown with the place id in the message.
                    // Callers still see the error.
                    source.log.error("Error on loading place details on android platform for nearby place ${place.id}", exception)
                    throw Exception("Error on loading place details on android platform for nearby place ${place.id}", exception)
                } finally {
                    // The response is released whether parsing succeeds or fails.
                    response.y()
                }
            }
            27 -> {
                val presenter = this.first as MainScreenPresenter
                val offset = this.second as ClockOffset
                // The route starts at the emitted location and uses the offset's current value.
                presenter.locationSource.route(CoordinatorHelper.toPoint(value as Location2), offset.currentTime()).m()
            }
            else -> {
                val presenter = this.first as MainScreenPresenter
                val placeType = this.second as PlaceType
                val waypoint = value as Waypoint
                val navigationService = presenter.navigator as TransitionHost
                // The mapping is based on the enum ordinal. Ordinal 1 is home and ordinal 2 is
                // work; every other ordinal, including 0, is treated as a favourite. Reordering
                // the PlaceType constants changes this mapping.
                val tag = when (placeType.ordinal) {
                    1 -> CategoryTag(PlaceCategory.HOME)
                    2 -> CategoryTag(PlaceCategory.WORK)
                    else -> CategoryTag(PlaceCategory.FAVOURITE)
                }
                val maybe = (navigationService.screenLauncher as ScreenLauncher).launchForResult(
                    presenter,
                    ScreenFactory2(navigationService, waypoint, tag, 6),
                    ActivityNavigationConsumer(navigationService, 15)
                )
                com.bumptech.glide.d_2.o(h60.w_2(maybe, ResultFilter(25), 0))
            }
        }
    }

    override fun onAction(action: DialogAction) {
        val primaryAction = this.first as DialogAction
        val dialog = this.second as ConfirmDialog
        // The actions are compared by identity. Any other action instance, even an equal one,
        // finishes the activity instead of confirming.
        if (action === primaryAction) {
            dialog.confirm()
            return
        }
        dialog.activity.finish()
    }

    override fun bind(model: Any?, view: BindingView) {
        when (this.kind) {
            10 -> {
                val binder = this.first as MeasurementSession
                val strings = this.second as OrderContext
                val option = model as PaymentOption
                val holder = view as TripCardViewHolder
                val fareLine = holder.fareLine
                val formatters = binder.formatters
                fareLine.setText(FareUtilsKt.formatFare(formatters.money(), formatters.units(), option.amount, option.currency))
                val actionButton = holder.actionButton
                val extraChargeLine = holder.extraChargeLine
                val extraCharge = option.extraCharge
                // When there is no extra charge, the line gets null text and is hidden.
                extraChargeLine.setText(if (extraCharge != null) strings.moneyLabel(formatters.money().format(extraCharge)) else null)
                extraChargeLine.setVisible(extraCharge != null)
                val quantity = option.quantity
                holder.quantityLine.setText(if (quantity != null) strings.quantityLabel(quantity.toString()) else null)
                holder.noteLine.setText(option.note)
                val reference = option.reference
                holder.referenceLine.setText(if (reference != null) strings.referenceLabel(reference.toString()) else null)
                actionButton.setVisible(option.actionVisible)
                actionButton.setEnabled(option.actionEnabled)
            }
            else -> {
                val binder = this.first as OrderCardBinder
                val strings = this.second as OrderContext
                val order = model as OrderCardModel
                val state = order.state
                val prepaid = order.prepaid
                val price = order.price
                val paid = order.paid
                val formatters = binder.formatters
                val status: String?
                if ((!prepaid || !TripStates.activeStates.contains(state) && state != TripState.ASSIGNED) && !TripStates.closedStates.contains(state)) {
                    val unpaid = TripState.FINISHED_UNPAID
                    // An unpaid finished order shows the state description. The remaining states
                    // get either an amount or no status at all.
                    if (state != unpaid) {
                        // The price is shown wrapped only in PAYMENT, and only when both price and
                        // paid are known and differ. Otherwise a finished paid order shows the
                        // paid amount, and everything else shows nothing.
                        if (state != TripState.PAYMENT && state != unpaid || price == null || paid == null || MoneyUtils.isSameAmount(price, paid)) {
                            status = if (state == TripState.FINISHED_PAID && paid != null) formatters.money().formatMoney(paid) else null
                        } else {
                            status = formatters.labels().wrap(formatters.money().formatMoney(price))
                        }
                    } else {
                        status = StatusTexts.describe(state, binder.resources())
                    }
                } else {
                    status = StatusTexts.describe(state, binder.resources())
                }
                val holder = view as OrderCardViewHolder
                val statusLine = holder.statusLine
                statusLine.setText(status)
                val destinationLine = holder.destinationLine
                val timeLine = holder.timeLine
                val commentButton = holder.commentButton
                // The status line is hidden whenever no status text was produced.
                statusLine.setVisible(CollectionUtils.hasText(status))
                val time = formatters.dates().timeFormat.format(order.createdAt)
                timeLine.setText(time)
                timeLine.setVisible(CollectionUtils.hasText(time))
                holder.pickupLine.setText((binder.addressFormatter as AddressFormatter).formatAddress(order.pickup).text())
                val destination = order.destination
                val destinationText = if (destination != null) (binder.addressFormatter as AddressFormatter).formatAddress(destination).text() else null
                destinationLine.setText(destinationText)
                // Orders without a destination hide the destination line.
                destinationLine.setVisible(CollectionUtils.hasText(destinationText))
                commentButton.setText(strings.openLinkText())
                commentButton.setDescription(strings.openLinkDescription())
                // The comment button is shown only when the order has comment text.
                commentButton.setVisible(CollectionUtils.hasText(order.comment))
                commentButton.setOnClick(OpenOrderListener(5, binder, order))
                // The holder may still carry a fade from an earlier bind. The fade is stopped and
                // the image made fully opaque before the new image is bound.
                holder.fadeAnimator.cancel()
                holder.image.setAlpha(1.0f)
                val imageBinder = holder.imageBinder
                // The load callback is set before binding, so it is in place when the image source
                // is bound.
                imageBinder.onLoaded = ImageLoadedAction(holder, 0)
                imageBinder.bind(OrderImageSource(order, 0))
            }
        }
    }

    override fun l(view: View, insets: a2_2): a2_2 {
        when (this.kind) {
            7 -> {
                // Kind 7 passes a value derived from the insets, not the insets themselves.
                val callback = this.first as (View, t4.d_2) -> Any?
                val target = this.second as View
                val typedInsets = insets.a.f(647)
                callback(target, typedInsets)
            }
            else -> {
                val callback = this.first as (Any?, Any?) -> Any?
                val container = this.second as ViewGroup
                callback.invoke(container, insets)
            }
        }
        // The insets are always returned unchanged. The callbacks cannot replace what is passed
        // on.
        return insets
    }
}
