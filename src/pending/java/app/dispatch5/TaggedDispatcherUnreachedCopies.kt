/*
 * Holds branches of a tagged dispatcher's apply and bind, each reading its two stored operands
 * from first and second by casting them to the types that kind expects, plus the incoming value,
 * or the model and view for bind. A cast that does not match throws ClassCastException before any
 * work starts. The branches turn a URL into a status result, chain the order-submission steps
 * around one shared progress object, load place details, route from a location, bind order and
 * trip cards, and launch a place picker with a category derived from the place type.
 */
package app.dispatch5
import app.customer.ui.TripCardViewHolder
import app.fare.FareUtilsKt
import fw.AddressFormatter
import app.api.TripState
import app.api.states.TripStates
import app.customer.ui.ImageLoadedAction
import app.customer.ui.OrderCardViewHolder
import app.listeners.OpenOrderListener
import app.message.Waypoint
import app.dispatch9.ActivityNavigationConsumer
import app.dispatch9.TransitionHost
import results.ResultFilter
import app.orders.OrderCardBinder
import app.orders.OrderCardModel
import app.orders.OrderImageSource
import app.labels.StateLabels as StatusTexts
import app.places.PlaceType
import app.places.suggest.CategoryTag
import app.places.suggest.PlaceCategory
import navigation.ObservableFactory as ScreenLauncher
import app.callbacks.ScreenCallback
import app.ui.suppliers.PaymentFlowSupplier as ScreenFactory2
import app.tasks3.DeferredAction
import app.util3.MoneyUtils
import app.api.PlaceLookup
import app.checkout.ResultHolder
import app.connectivity.DiagnosticsTask
import app.data2.ForegroundActivityResolver
import app.data2.NearbyPlacesSource
import app.links.LinkErrorMapper
import app.links.StatusCode
import app.savedstate.ActivityLauncher as UrlOpener
import app.map.SingleMapper
import app.order.DataHolder
import app.order.OrderFinishStep
import app.order.OrderStep
import app.order.OrderSubmitter
import app.sequence.ObservableDispatcher
import app.tasks.TaskSupplier
import app.util3.ClockOffset
import j60.r1_2


// Kind branches of TaggedDispatcher that no code constructs; kept verbatim, out of the build.
// (Kind 20 needs a ResultHolder no file holds; 24 Play services' place types; 12 a Single where openUrl gives a
// Completable; 27 and the apply default a MainScreenPresenter.locationSource and TransitionHost.screenLauncher.)
object TaggedDispatcherUnreachedCopies {
    // kind 12 (apply_2)
            12 -> {
                val opener = this.first as UrlOpener
                val url = this.second as String
                // The opener must also be a ForegroundActivityResolver, since openUrl is called
                // through that type; its result is then wrapped with LinkErrorMapper(0) and
                // SingleMapper(2) before StatusCode.FAILED is passed in.
                val completable = (opener as ForegroundActivityResolver).openUrl(url)
                val single = com.bumptech.glide.d_2.q(f60.x_2(completable, LinkErrorMapper(0), null, 0))
                com.bumptech.glide.d_2.q(k60.e_2(single, SingleMapper(2), 1)).h(StatusCode.FAILED)
            }
    // kind 20 (apply_2)
            20 -> {
                val submitter = this.first as OrderSubmitter
                val holder = this.second as ResultHolder
                val payload = value as ResultPayload
                // This one progress instance goes to every step below and to the closing
                // DiagnosticsTask, so all of them share it; the steps are chained in the written
                // order, and the trailing integers pick variants of the same step classes.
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
    // kind 24 (apply_2)
            24 -> {
                val source = this.first as NearbyPlacesSource
                val place = this.second as PlaceLookup
                // The response is read only at index 0, and the finally block calls response.y()
                // whether conversion succeeds or throws.
                val response: com.google.android.gms.common.api.h_2 = value as ic.b_2
                try {
                    lc.e_2.x(response.get(0) as jc.d_2)
                } catch (exception: Exception) {
                    source.log.error("Error on loading place details on android platform for nearby place ${place.id}", exception)
                    throw Exception("Error on loading place details on android platform for nearby place ${place.id}", exception)
                } finally {
                    response.y()
                }
            }
    // kind 27 (apply_2)
            27 -> {
                val presenter = this.first as MainScreenPresenter
                val offset = this.second as ClockOffset
                // The incoming value must be a Location2; it is converted to a point and paired
                // with the clock offset's current time.
                presenter.locationSource.route(CoordinatorHelper.toPoint(value as Location2), offset.currentTime()).m()
            }
    // kind else (bind, default branch): the trip card's map image, the rest of the branch that is back in
    // TaggedDispatcher.bind (kind 11, MapPresenter's trip cards). TripCardViewHolder's map preview (mapHolder, a
    // MapController) has no image binder (onLoaded, bind of an OrderImageSource) in this version.
            else -> {
                val order = model as OrderCardModel
                val holder = view as OrderCardViewHolder
                // Cancelling the fade and forcing alpha to 1 first means a reused holder starts
                // fully opaque instead of keeping a half-finished fade.
                holder.fadeAnimator.cancel()
                holder.image.setAlpha(1.0f)
                val imageBinder = holder.imageBinder
                // onLoaded is assigned before bind, so the action is already in place for whatever
                // bind triggers.
                imageBinder.onLoaded = ImageLoadedAction(holder, 0)
                imageBinder.bind(OrderImageSource(order, 0))
            }
    // kind else (apply_2, default branch)
            else -> {
                val presenter = this.first as MainScreenPresenter
                val placeType = this.second as PlaceType
                val waypoint = value as Waypoint
                val navigationService = presenter.navigator as TransitionHost
                // The mapping depends on the PlaceType declaration order: ordinal 1 gives HOME, 2
                // gives WORK, and every other ordinal, 0 included, falls back to FAVOURITE, so
                // reordering that enum changes the tag.
                val tag = when (placeType.ordinal) {
                    1 -> CategoryTag(PlaceCategory.HOME)
                    2 -> CategoryTag(PlaceCategory.WORK)
                    else -> CategoryTag(PlaceCategory.FAVOURITE)
                }
                // The screen is built from the navigation service, the waypoint and the chosen
                // tag, and its result is then passed through ResultFilter(25).
                val maybe = (navigationService.screenLauncher as ScreenLauncher).launchForResult(
                    presenter,
                    ScreenFactory2(navigationService, waypoint, tag, 6),
                    ActivityNavigationConsumer(navigationService, 15)
                )
                com.bumptech.glide.d_2.o(h60.w_2(maybe, ResultFilter(25), 0))
            }
    // kind 10 (bind): built only in AppComponent2.screenRouter with a ScreenRouter and a RouteInfo, which
    // this branch's casts (MeasurementSession, OrderContext, TripCardViewHolder) never accept
            10 -> {
                val binder = this.first as MeasurementSession
                val strings = this.second as OrderContext
                val option = model as PaymentOption
                val holder = view as TripCardViewHolder
                val fareLine = holder.fareLine
                val formatters = binder.formatters
                // The fare text is built from the binder's money and unit formatters together with
                // the option's amount and currency.
                fareLine.setText(FareUtilsKt.formatFare(formatters.money(), formatters.units(), option.amount, option.currency))
                val actionButton = holder.actionButton
                val extraChargeLine = holder.extraChargeLine
                val extraCharge = option.extraCharge
                // A missing extra charge clears the text and hides the line; a present one is
                // formatted as money and then wrapped by the strings' label.
                extraChargeLine.setText(if (extraCharge != null) strings.moneyLabel(formatters.money().format(extraCharge)) else null)
                extraChargeLine.setVisible(extraCharge != null)
                val quantity = option.quantity
                // Quantity and reference lines only get null text when their values are missing,
                // and their visibility is left unchanged, unlike the extra-charge line.
                holder.quantityLine.setText(if (quantity != null) strings.quantityLabel(quantity.toString()) else null)
                holder.noteLine.setText(option.note)
                val reference = option.reference
                holder.referenceLine.setText(if (reference != null) strings.referenceLabel(reference.toString()) else null)
                // Visibility and enabled state are set separately, so the button can be shown but
                // disabled.
                actionButton.setVisible(option.actionVisible)
                actionButton.setEnabled(option.actionEnabled)
            }
}
