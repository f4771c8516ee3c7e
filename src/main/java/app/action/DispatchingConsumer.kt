/*
 * Routes each value passed to accept to one of many unrelated actions, chosen by the integer kind
 * fixed at construction. target is the object the action works on, and t is its argument. Each
 * branch casts target, and usually t, to the types its kind expects, so a mismatched pair fails
 * with ClassCastException at the first cast. Many branches write a trace entry and then start an
 * activity through the host's navigator. Others push ids into reactive subjects, fill analytics
 * EventParams, rewrite a DNS query template, open links or e-mail, or place map markers. Nothing
 * is kept between calls except what the branches write into target.
 */
package app.action

import app.account.edit.AccountEditPresenter
import account.edit.AccountEditViewModel
import app.analytics.EventParams
import android.content.pm.ShortcutManager
import android.view.View
import app.api.AccountType
import app.api.ApiDisposeObject
import app.api.VehicleType
import binding.PresenterBinding
import app.booking.BookingListener
import browser.LinkOpenerView
import cards.PendingCardChecks
import com.lanviren.taxi.android.presentation.view.AuthActivity
import com.lanviren.taxi.android.presentation.view.Card3DSecureActivity
import com.lanviren.taxi.android.presentation.view.NotificationDetailsActivity
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity
import com.lanviren.taxi.android.presentation.view.UserInfoActivity
import com.lanviren.taxi.customer.view.CustomerCancelOrderActivity
import com.lanviren.taxi.customer.view.CustomerMainActivity
import app.phone.AccountEditCommand
import app.phone.AccountFormCommand
import commands.NotificationLinkAction
import control.BaseController
import app.payment3.PassengerAddCreditCardController
import app.dialog.ActionDialogController
import dns.Dns
import resolving.DnsQuery
import broadcast.filter.FilterSettings
import app.format.MoneyFormatter
import app.format.NumberFormatter
import grouping.GroupItem
import grouping.ItemGroup
import app.dispatch5.HashCodeIndex
import java.util.ArrayList
import java.util.Random
import java.util.function.BiConsumer
import java.util.function.Consumer
import kotlin.collections.x_2
import kotlin.jvm.functions.Function0
import app.ui.binding.MapController
import app.dispatch2.MediaPicker
import app.message.Money
import app.navigation.PassengerNavigator
import app.notify.NotificationChannel2
import app.order2.PassengerOrder
import app.presenters.PaymentMethodsPresenter
import app.data2.AndroidPhoneCode
import picker.MediaResult
import app.util.AppUtils
import query.QueryTemplate
import dns.DnsResolver
import app.dispatch4.ScheduleCallback
import app.core3.FlowScreen
import app.loglevel.LogLevel
import app.scope.AppLogHolder
import app.state.FacebookState
import support.EmailRequest
import app.account.sync.AccountController
import app.account.sync.SessionModule
import app.controller.Controller
import app.transition.TransitionType
import trip.OpenLinkAction
import app.ui.model.TripDetails
import app.util3.GeoUtils
import app.util3.MapEntry
import app.util3.MoneyUtils
import app.util.Strings as StringUtils
import reactive.Single.Emitter as u_2

/**
 * Универсальный [Consumer]: действие над принятым значением выбирается по [kind]
 * и выполняется для объекта [target].
 */
class DispatchingConsumer(@JvmField val target: Any?, @JvmField val kind: Int) : Consumer<Any?> {

    /**
     * Builds a kind-11 consumer whose target is query; resolver is not stored.
     */
    constructor(resolver: app.dnsquery.DnsQueryContext?, query: DnsQuery?) : this(query, 11)

    /**
     * All branches run synchronously on the calling thread, and each call runs exactly one branch.
     */
    override fun accept(t: Any?) {
        when (kind) {
            // Kind 0: t is the screen id, and AuthActivity opens with the flow's own transition
            // direction.
            0 -> {
                val authStep = target as AuthStep
                val navigator = authStep.flow.host.navigator as PassengerNavigator
                navigator.launchActivity(AuthActivity::class.java, t as Int, authStep.flow.layoutDirection3)
            }

            // Kind 20: only the objectId of the incoming ApiDisposeObject goes to acceptEvent, so
            // subscribers receive the id, not the object.
            20 -> {
                val channel = target as NotificationChannel2

                channel.acceptEvent.onNext((t as ApiDisposeObject).objectId)
            }

            // Kind 7: outside a new flow, it first stores the string "false" under
            // DEMO_MODE_STEP_WAS_SHOWN in local storage, then logs the call and opens the
            // user-info screen.
            7 -> {
                val authStep = target as AuthStep
                val id = t as Int
                val flow = authStep.flow
                if (!flow.isNewFlow) {
                    val sp = flow.host.locationService.localStorage
                    sp.putString("DEMO_MODE_STEP_WAS_SHOWN", java.lang.String.valueOf(false))
                }
                authStep.logTrace("showUserInfoPage", id, flow.layoutDirection3)
                val navigator = authStep.flow.host.navigator as PassengerNavigator
                navigator.launchActivity(UserInfoActivity::class.java, id, flow.layoutDirection3)
            }

            // Kind 6: t is cast to Int once and reused by smart cast for both the trace and the
            // launch of the sign-in status screen.
            6 -> {
                val signInStatusStep = target as SignInStep
                signInStatusStep.logTrace("showSignInStatusPage", t as Int, signInStatusStep.flow.layoutDirection3)
                val navigator = signInStatusStep.flow.host.navigator as PassengerNavigator
                navigator.launchActivity(SignInStatusActivity::class.java, t, signInStatusStep.flow.layoutDirection3)
            }

            // Kind 2: shownAtMillis and minTimeEnforced are set before navigating, so the step
            // holds its display time before the screen starts. The transition is always
            // RIGHT_TO_LEFT rather than the flow's direction, and the trace goes straight to
            // flow.log.
            2 -> {
                val firstSignInCompletedStep = target as FirstSignInCompletedStep
                val id = t as Int
                firstSignInCompletedStep.shownAtMillis = System.currentTimeMillis()
                firstSignInCompletedStep.minTimeEnforced = true
                val anim = TransitionType.RIGHT_TO_LEFT
                firstSignInCompletedStep.flow.log.log(
                    LogLevel.TRACE, null,
                    BaseController.formatCall("View", "showSignInStatusPage", id, anim)
                )
                val navigator = firstSignInCompletedStep.flow.host.navigator as PassengerNavigator
                navigator.launchActivity(SignInStatusActivity::class.java, id, anim)
            }

            // Kind 1: logs showSelectCompanyPage with id t and a fixed RIGHT_TO_LEFT transition.
            1 -> {
                val setupStep = target as SetupStep
                setupStep.logTrace("showSelectCompanyPage", t as Int, TransitionType.RIGHT_TO_LEFT)
                setupStep.flow.host.navigator
            }

            5 -> {
                // Kind 5: marks the profile as selected and auto-selected, then logs
                // showSelectProfilePage with the flow's direction.
                val profileStep = target as ProfileStep
                val id = t as Int
                profileStep.profileSelected = true
                profileStep.autoSelect = true
                profileStep.logTrace("showSelectProfilePage", id, profileStep.flow.layoutDirection3)
                profileStep.flow.host.navigator
            }

            3 -> {
                val group = target as ItemGroup
                if (t == null) {
                    val item: GroupItem? = null
                    item!!.group = group
                    (group.items as ArrayList<Any?>).add(null)
                    throw NullPointerException()
                }
                throw ClassCastException()
            }

            // Kind 24: target is the value and t is the EventParams, so the payment account type
            // is stored under order_payment_method.
            24 -> (t as EventParams).putValue(target as AccountType, "order_payment_method")

            // Kind 25: same shape as kind 24, storing the vehicle type under order_vehicle_class.
            25 -> (t as EventParams).putValue(target as VehicleType, "order_vehicle_class")

            // Kind 18: t is the hash code whose entry is removed from entriesByCode.
            18 -> {
                val hashCodeIndex = target as HashCodeIndex
                hashCodeIndex.entriesByCode.remove(t as Int)
            }

            // Kind 11: the query is encoded by Dns.writer with a random 16-bit message id taken
            // from Random().nextInt().toShort(), then passed through e_2.j with 11. That result
            // fills the placeholder in the template.
            11 -> {
                val query = target as DnsQuery
                val request = t as QueryTemplate
                val encoded = com.bumptech.glide.e_2.j(11, Dns.writer.encode(Random().nextInt().toShort(), query))
                val prototype = request.prototype
                // A null prototype, or one without the ${dns_request} placeholder, is rejected
                // with IllegalArgumentException and left unchanged, although encoding has already
                // run.
                if (prototype == null) {
                    throw IllegalArgumentException("Empty full dns query prototype.")
                }
                if (!prototype.contains("\${dns_request}")) {
                    throw IllegalArgumentException("Query does not contains variable: \${dns_request}")
                }
                // replace substitutes every occurrence, so a prototype holding the placeholder
                // twice receives the encoded query twice.
                request.prototype = prototype.replace("\${dns_request}", encoded)
            }

            // Kind 12: t supplies the activity, and the URL opens only when
            // StringUtils.isNotEmpty(url) holds.
            12 -> {
                val linkAction = target as OpenLinkAction
                val opener = t as LinkOpenerView
                val url = linkAction.url as String
                if (StringUtils.isNotEmpty(url)) {
                    AppUtils.openUrl(opener.activity, url)
                }
            }

            // Kind 13: splits the MapEntry into key and value and hands both to the two-argument
            // handler, casting the key to String and the value to u_2.
            13 -> {
                val handler = target as BiConsumer<String, u_2>
                val entry = t as MapEntry
                handler.accept(entry.key as String, entry.value as u_2)
            }

            // Kind 14: the transition depends on the total number of card checks in finished,
            // active and queue. All empty (0+0+0) gives FROM_BOTTOM; any entry, for example a
            // queue of size 1, gives RIGHT_TO_LEFT.
            14 -> {
                val cardChecks = target as PendingCardChecks
                val id = t as Int
                val presenter = cardChecks.presenter as PaymentMethodsPresenter
                val head = if (cardChecks.finished.size + (cardChecks.active.size + cardChecks.queue.size) == 0) TransitionType.FROM_BOTTOM else TransitionType.RIGHT_TO_LEFT
                // The trace is written under ChildManager before the 3-D Secure screen opens with
                // the same id and transition.
                presenter.log.log(
                    LogLevel.TRACE, null,
                    BaseController.formatCall("ChildManager", "show3DSecurePage", id, head)
                )
                val activityNavigator = presenter.host.navigator
                activityNavigator.launchActivity(Card3DSecureActivity::class.java, id, head)
            }

            // Kind 16: t must be the NotificationDetailsActivity itself, cast through
            // BookingListener, and the link's URL is opened from it.
            16 -> {
                val linkAction = target as NotificationLinkAction
                val url = linkAction.url as String
                val activity = (t as BookingListener) as NotificationDetailsActivity
                AppUtils.openUrl(activity, url)
            }

            // Kind 17: t must be the CustomerCancelOrderActivity, cast through ScheduleCallback.
            // The request's email, subject and body are sent from that activity.
            17 -> {
                val request = target as EmailRequest
                val email = request.email
                val activity = (t as ScheduleCallback) as CustomerCancelOrderActivity
                AppUtils.sendEmail(activity, email, request.subject, request.body)
            }

            // Kind 8: the Long t goes through the localization's date format, and the single
            // formatted string is passed to the filter resolver's setItems.
            8 -> {
                val flowScreen = target as FlowScreen
                val p = t as Long
                (flowScreen.sessionBase as FilterSettings).resolver.setItems(
                    flowScreen.localization.dateFormats().dateFormat.format(p)
                )
            }

            // Kind 15: activates the controller with the binding's presenter; a Controller that is
            // not a BaseController fails the cast.
            15 -> {
                val presenterBinding = target as PresenterBinding
                val controller = t as Controller
                val presenter = presenterBinding.presenter
                (controller as BaseController).activate(presenter)
            }

            // Kind 4: logs showMainPage and opens CustomerMainActivity with TransitionType.NONE
            // through the card controller's own host navigator.
            4 -> {
                val controller = target as PassengerAddCreditCardController
                val id = t as Int
                controller.log.log(
                    LogLevel.TRACE, null,
                    BaseController.formatCall("ChildManager", "showMainPage", id, TransitionType.NONE)
                )
                val activityNavigator = controller.host.navigator
                activityNavigator.launchActivity(CustomerMainActivity::class.java, id, TransitionType.NONE)
            }

            // Kind 9: forwards the media result to onResult, and the result is dropped when no
            // consumer is set.
            9 -> {
                val mediaPicker = target as MediaPicker
                val result = t as MediaResult
                val consumer = mediaPicker.onResult
                consumer?.accept(result)
            }

            // Kind 19: identity (!==), not equals, decides whether anything changed. Passing the
            // same instance again emits nothing, while an equal but distinct object replaces the
            // field and emits SET_PHONE_CODE.
            19 -> {
                val presenter = target as AccountEditPresenter
                val phoneCode = t as AndroidPhoneCode
                if (presenter.phoneCode !== phoneCode) {
                    presenter.phoneCode = phoneCode
                    presenter.emitIntentWithData(AccountEditCommand.SET_PHONE_CODE, phoneCode)
                }
            }

            // Kind 22: pushes the objectId of t into paymentUpdated.
            22 -> {
                val module = target as SessionModule
                module.paymentUpdated.onNext((t as ApiDisposeObject).objectId)
            }

            // Kind 21: pushes the objectId of t into refreshSubject.
            21 -> {
                val accountController = target as AccountController
                accountController.refreshSubject.onNext((t as ApiDisposeObject).objectId)
            }

            // Kind 23: t replaces the dialog label, and a non-String fails the cast.
            23 -> {
                val actionDialogController = target as ActionDialogController
                actionDialogController.label = t as String
            }

            // Kind 26: fills order analytics into the EventParams passed as t.
            26 -> {
                val passengerOrder = target as PassengerOrder
                val params = t as EventParams
                // distance and duration stay null both when summary is null and when summary holds
                // no value. Either case is reported as 0.0 below; for example, no summary gives
                // mileage 0.0 and duration 0.0.
                val distance: Long? = if (passengerOrder.orderDetails.summary != null) {
                    passengerOrder.orderDetails.summary?.distance
                } else {
                    null
                }
                val duration: Long? = if (passengerOrder.orderDetails.summary != null) {
                    passengerOrder.orderDetails.summary?.time
                } else {
                    null
                }
                // "pre-order" is chosen when hasStartTime() is true, "regular" otherwise.
                params.putText("schedule type", if (passengerOrder.hasStartTime()) "pre-order" else "regular")
                // putValue takes the object itself, and a null lastPayment yields a null final
                // payment method.
                params.putValue(passengerOrder.vehicleInfo, "service type")
                params.putText("promo", if (passengerOrder.driverId != null) "yes" else "no")
                params.putValue(passengerOrder.lastPayment?.method, "final payment method")
                val formatter = MoneyFormatter.INSTANCE
                val money: Money? = null
                val estimation = passengerOrder.orderDetails.estimation
                // Each cost is written twice: as formatted text and as a number from
                // MoneyUtils.amountAsDouble. When estimation is null, both receive a null Money.
                params.putText("estimated cost", formatter.formatMoney(if (estimation == null) null else estimation.cost))
                val estimation2 = passengerOrder.orderDetails.estimation
                params.putNumber("estimated cost amount", MoneyUtils.amountAsDouble(if (estimation2 != null) estimation2.cost else money))
                params.putText("cost", formatter.formatMoney(passengerOrder.tripCost))
                params.putNumber("cost amount", MoneyUtils.amountAsDouble(passengerOrder.tripCost))
                params.putText("tip", NumberFormatter.DEFAULT.formatPercent(passengerOrder.distance))
                params.putNumber("mileage", if (distance != null) distance.toDouble() else 0.0)
                params.putNumber("duration", if (duration != null) duration.toDouble() else 0.0)
                // The amount and currency on params come from tripCost, the same value as the cost
                // fields above.
                params.amount = MoneyUtils.amountAsDouble(passengerOrder.tripCost)
                params.currency = MoneyUtils.currencyCode(passengerOrder.tripCost)
            }

            // Kind 27: adds the pickup and dropoff markers first, then fits the camera. It uses a
            // 100 by 100 box around pickup, merged with the same box around dropoff when dropoff
            // is not null, so both points are in view.
            27 -> {
                val tripDetails = target as TripDetails
                val controller = t as MapController
                val pickup = GeoUtils.toLatLng(tripDetails.tariff)
                val dropoff = GeoUtils.markerToLatLng(tripDetails.options)
                controller.addMarker("PICKUP_LOCATION", pickup)
                controller.addMarker("FINAL_DROPOFF_LOCATION", dropoff)
                val bounds = GeoUtils.boxAround(pickup, 100.0, 100.0)
                controller.moveCamera(
                    if (dropoff != null) GeoUtils.unionBounds(bounds, GeoUtils.boxAround(dropoff, 100.0, 100.0)) else bounds
                )
            }

            // Kind 28: same identity check as kind 19, applied to the view model and emitting
            // AccountFormCommand.SET_PHONE_CODE instead.
            28 -> {
                val accountEditViewModel = target as AccountEditViewModel
                val phoneCode = t as AndroidPhoneCode
                if (accountEditViewModel.phoneCode !== phoneCode) {
                    accountEditViewModel.phoneCode = phoneCode
                    accountEditViewModel.emitIntentWithData(AccountFormCommand.SET_PHONE_CODE, phoneCode)
                }
            }

            // Kind 10: t is the id. The system ShortcutManager removes the dynamic shortcuts given
            // by x_2.c(id), and the !! throws if the service is absent.
            10 -> {
                val facebookState = target as FacebookState
                val id = t as String
                val app = (facebookState.delegate as AppLogHolder).app
                val shortcutIds = x_2.c(id)
                app.getSystemService(ShortcutManager::class.java)!!.removeDynamicShortcuts(shortcutIds as List<String>)
                r4.d_2.e(app)
                val iterator = (r4.d_2.d(app) as ArrayList<*>).iterator()
                if (iterator.hasNext()) {
                    throw e0.q_2.c(iterator)
                }
            }

            else -> {
                // Any kind not listed above: target must be a no-argument callback. t is only
                // checked to be a View, so a non-View fails before the callback runs.
                val callback = target as Function0<*>
                t as View
                callback.invoke()
            }
        }
    }
}
