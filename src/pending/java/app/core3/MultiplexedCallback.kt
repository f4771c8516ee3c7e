package app.core3

import kotlin.Lazy as m_2
import actions.NavigationAction
import actions.PaymentAction
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.n_2
import api.MethodSyncCall
import billing.BillingProfile
import binding.ItemBinder
import util.compare.DiffItemContract as ItemView
import calls.WalletCall
import cards.CardHolder
import checkout.ApplePayConfirmation
import checkout.CheckoutCombiner
import checkout.CheckoutMapper
import checkout.OrderPaymentHandler
import checkout.PaymentProvider
import com.google.android.gms.internal.measurement.e4_2
import com.google.firebase.messaging.s_2
import com.lanviren.taxi.design.customviews.TextField
import combiners.StateCombiner
import d9.k
import device.DeviceInfoProvider
import app.message.Money as Amount
import domain.Credentials
import domain.PaymentDetails
import app.api.Provider as PaymentMethod
import domain.StripeDetails
import domain.TokenOwner
import completables.ActionCompletable as g_2
import gateways.CardStorage
import gateways.GatewayCall
import gateway.PaymentGateway
import j60.h0_2
import java.util.Collections
import java.util.Objects
import java.util.Optional
import java.util.function.Consumer
import app.util.w_2
import keys.MethodKey
import mapping.DetailsRequest
import model.AccountRef
import model.MethodChange
import model.OrderPayment
import payments.PaymentProcessor as PaymentKind
import app.api.Handler2 as PaymentMode
import model.PaymentSetup
import model.ProfileRef
import model.RequestContext
import app.api.Handler2 as TopUpChannel
import app.cards.CardsRepository
import payments.TopUpCompletion
import payments.TopUpResponse
import places.SavedPlacesViewModel
import presentation.MethodMatcher
import presentation.PaymentScreenViewModel
import presentation.TimerViewModel
import presentation.TopUpResultHandler
import presentation.TopUpViewModel
import profile.ProfileUploader
import requests.UploadRequest
import rows.DetailRow
import selection.SelectedCard
import state.CheckoutState
import steps.RefreshStep
import strings.PaymentStrings
import app.jobs.RepositoryTask
import texts.TripStrings
import timing.TimerState
import trips.DistanceBinder
import trips.DistanceHolder
import trips.DistanceState
import tripviews.Badge
import tripviews.DistanceView
import app.core3.TaggedValue
import viewhooks.ViewHook
import reactive.Single as t_2
import wallet.AccountUploader
import wallet.MethodSyncer
import wallet.TokenUploader
import wallet.TopUpStep
import wallet.WalletConfig
import ui.widget.TextWidget
import z50.i_2

/**
 * Shared callback whose behaviour is chosen by [kind]; [first] and [second] are the values it works on.
 */
class MultiplexedCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : ItemBinder<Any?>, z50.b_2, z50.f_2, i_2,
    t.d_2 {

    /**
     * This does not branch on kind. key and value must both be Strings, or the casts throw.
     */
    override fun accept(key: Any, value: Any) {
        val source = first as a0.c_2
        val target = second as n_2
        val requestKey = key as String
        target.B1(source.t(value as String), requestKey)
    }

    /**
     * Each kind expects fixed types for first, second and input. A mismatch throws
     * ClassCastException.
     */
    override fun apply_2(input: Any?): Any? = when (kind) {
        5 -> {
            // The array size must match the three slots filled below. The steps run from this
            // array in order: primary sync, details request, secondary sync. The chain then ends
            // with change.details as its value.
            val steps = arrayOfNulls<reactive.Completable>(3)
            val syncer = first as MethodSyncer
            val context = second as RequestContext
            val change = input as MethodChange
            val repository = syncer.repository
            val primarySync = MethodSyncCall(repository, change.primaryMethod, 0)
            steps[0] = com.bumptech.glide.d_2.n(g_2(primarySync, 2))
            val request = DetailsRequest(context, change.details)
            val task = RepositoryTask(8, repository, request)
            steps[1] = com.bumptech.glide.d_2.n(g_2(task, 2))
            val secondarySync = MethodSyncCall(repository, change.secondaryMethod, 1)
            steps[2] = com.bumptech.glide.d_2.n(g_2(secondarySync, 2))
            reactive.Completable.j(steps).d(w50.g_2.m(change.details))
        }
        16 -> {
            val method = first as PaymentMethod
            val billing = second as BillingProfile
            // A missing key and a null mapping both give an empty map, so callers never see null.
            // A non-map value fails the cast.
            val map = (input as Map<Any?, Any?>)[MethodKey(method, billing)] as Map<*, *>?
            map ?: Collections.EMPTY_MAP
        }
        17 -> {
            val combiner = first as CheckoutCombiner
            val state = second as CheckoutState
            val changes = state.selection.changes
            val mapper = CheckoutMapper(combiner)
            val mapped = com.bumptech.glide.d_2.p(j60.d_2(changes, mapper, 5))
            val filter = k(17)
            val selections = com.bumptech.glide.d_2.p(h0_2(mapped, filter, 3)).j(k(18))
            val updates = state.updates
            val updateMapper = k(19)
            val mappedUpdates = com.bumptech.glide.d_2.p(j60.d_2(updates, updateMapper, 5))
            val updateFilter = k(20)
            val combined = w50.l.e(
                selections,
                com.bumptech.glide.d_2.p(h0_2(mappedUpdates, updateFilter, 3)),
                k(21),
            ).E(CheckoutMapper(combiner))
            val latestUpdates = state.updates
            val source = state.availability.source
            val sourceFilter = w9.d_2(11)
            w50.l.e(
                combined,
                w50.l.e(
                    latestUpdates,
                    com.bumptech.glide.d_2.p(h0_2(source, sourceFilter, 3)).k(b60.f_2.a),
                    StateCombiner(19),
                ),
                CheckoutMapper(combiner),
            ).x(combiner.scheduler)
        }
        18 -> {
            val holder = first as s_2
            val setup = second as PaymentSetup
            val method = input as PaymentMethod
            (holder.a as PaymentGateway).prepare(method, setup.kind == PaymentKind.NATIVE).toObservable()
        }
        19 -> {
            val holder = first as s_2
            val details = second as PaymentDetails
            if (input as PaymentProvider == PaymentProvider.APPLE_PAY_STRIPE) {
                // Apple Pay through Stripe has no implementation on this path
                val key = (details as StripeDetails).key
                throw NullPointerException()
            }
            val api = (holder.b as WalletConfig).api
            val call = WalletCall(api, 29)
            com.bumptech.glide.d_2.n(g_2(call, 2))
        }
        20 -> {
            val handler = first as OrderPaymentHandler
            val setup = second as PaymentSetup
            val payment = input as OrderPayment
            // Only native Apple Pay goes through gateway.prepare and the confirmation step. Every
            // other mode passes the payment on unchanged.
            if (payment.mode == PaymentMode.BY_NATIVE_APPLE_PAY) {
                val prepared = handler.gateway.prepare(payment.method as PaymentMethod, true)
                val confirmation = ApplePayConfirmation(handler, setup, payment)
                com.bumptech.glide.d_2.o(d60.e_2(prepared, confirmation, 1))
            } else {
                w50.g_2.j(payment)
            }
        }
        else -> {
            val viewModel = first as TopUpViewModel
            val cardId = second as String?
            val method = input as PaymentMethod
            val request = viewModel.request
            val topUpMethod = request.method
            val processor = request.processor
            val amount = viewModel.amount
            // This branches on the enum ordinal, so reordering the constants of the request's
            // method type changes which branch runs. Ordinals 0 and anything above 12 fall to
            // null, and the !! before the result handler then throws NullPointerException.
            val topUp = when (topUpMethod.ordinal) {
                1 -> {
                    val service = viewModel.service
                    val cardHolder = viewModel.cardHolder
                    val repository = service.methodsRepository
                    // cardHolder.state must be a SelectedCard whose method is a PaymentMethod, or
                    // this cast throws.
                    val selected = (cardHolder.state as SelectedCard).method as PaymentMethod
                    // Without a cardId the chain starts from an empty Optional. With one, only the
                    // selected card is refreshed and matched, and RefreshStep then runs with that
                    // cardId.
                    val source = if (cardId == null) {
                        t_2.e(Optional.empty<Any>())
                    } else {
                        val refreshed = repository.refresh(Collections.singletonList(selected)).u()
                        val matcher = MethodMatcher(selected)
                        val matched = com.bumptech.glide.d_2.q(singles.SingleMapper(refreshed, matcher, 1))
                        val refreshStep = RefreshStep(27, repository, cardId)
                        com.bumptech.glide.d_2.q(singles.SingleMapper(matched, refreshStep, 1))
                    }
                    val step = TopUpStep(service, method, cardHolder, amount, 5)
                    val started = com.bumptech.glide.d_2.q(singles.SingleMapper(source, step, 0))
                    val completion = w_2(service, method, cardHolder, amount, cardId)
                    com.bumptech.glide.d_2.q(singles.SingleMapper(started, completion, 0))
                }
                2 -> t_2.d(RuntimeException("Requested top-up by Apple Pay but ApplePayRepository not implemented"))
                3 -> viewModel.service.submitTopUp(method, processor, amount)
                4 -> {
                    val service = viewModel.service
                    // A null result from e4_2.g throws here, before processor.start is called.
                    val amountValue = e4_2.g(amount.value)!!
                    val started = processor.start(TopUpChannel.BY_GOPAY, amountValue)
                    val gateway = service.goPayGateway
                    val call = GatewayCall(gateway, 25)
                    val confirmed = com.bumptech.glide.d_2.q(singles.SingleMapper(started, call, 0))
                    val completion = TopUpCompletion(service, method, amount, 2)
                    com.bumptech.glide.d_2.q(singles.SingleMapper(confirmed, completion, 0))
                }
                5 -> {
                    val service = viewModel.service
                    val amountValue = e4_2.g(amount.value)!!
                    val channel = TopUpChannel.BY_MTN
                    val started = processor.start(channel, amountValue)
                    // MTN and M-Pesa share TopUpResponse(service, 3) and end in TopUpStep with
                    // their channel. GoPay, Zain Cash and Dana instead confirm through their own
                    // gateway before TopUpCompletion.
                    val response = TopUpResponse(service, 3)
                    val mapped = com.bumptech.glide.d_2.q(singles.SingleMapper(started, response, 0))
                    val step = TopUpStep(service, channel, method, amount, 6)
                    com.bumptech.glide.d_2.q(singles.SingleMapper(mapped, step, 0))
                }
                6 -> t_2.d(RuntimeException("Requested top-up by Apple Pay but ApplePayRepository not implemented"))
                7 -> {
                    val service = viewModel.service
                    val amountValue = e4_2.g(amount.value)!!
                    val channel = TopUpChannel.BY_MPESA
                    val started = processor.start(channel, amountValue)
                    val response = TopUpResponse(service, 3)
                    val mapped = com.bumptech.glide.d_2.q(singles.SingleMapper(started, response, 0))
                    val step = TopUpStep(service, channel, method, amount, 6)
                    com.bumptech.glide.d_2.q(singles.SingleMapper(mapped, step, 0))
                }
                8 -> {
                    val service = viewModel.service
                    val amountValue = e4_2.g(amount.value)!!
                    val started = processor.start(TopUpChannel.BY_ZAIN_CASH, amountValue)
                    val gateway = service.zainCashGateway
                    val call = GatewayCall(gateway, 26)
                    val confirmed = com.bumptech.glide.d_2.q(singles.SingleMapper(started, call, 0))
                    val completion = TopUpCompletion(service, method, amount, 4)
                    com.bumptech.glide.d_2.q(singles.SingleMapper(confirmed, completion, 0))
                }
                9 -> viewModel.service.submitDirectTopUp(method, processor, amount)
                10 -> {
                    val service = viewModel.service
                    val amountValue = e4_2.g(amount.value)!!
                    val started = processor.start(TopUpChannel.BY_DANA_E_WALLET, amountValue)
                    val gateway = service.danaGateway
                    val call = GatewayCall(gateway, 27)
                    val confirmed = com.bumptech.glide.d_2.q(singles.SingleMapper(started, call, 0))
                    val completion = TopUpCompletion(service, method, amount, 6)
                    com.bumptech.glide.d_2.q(singles.SingleMapper(confirmed, completion, 0))
                }
                11 -> {
                    val service = viewModel.service
                    val amountValue = e4_2.g(amount.value)!!
                    val started = processor.start(TopUpChannel.BY_RAHAL, amountValue)
                    val response = TopUpResponse(service, 4)
                    val mapped = com.bumptech.glide.d_2.q(singles.SingleMapper(started, response, 0))
                    val completion = TopUpCompletion(service, method, amount, 0)
                    com.bumptech.glide.d_2.q(singles.SingleMapper(mapped, completion, 0))
                }
                12 -> {
                    val service = viewModel.service
                    val amountValue = e4_2.g(amount.value)!!
                    val started = processor.start(TopUpChannel.BY_ORANGE_MONEY, amountValue)
                    val response = TopUpResponse(service, 1)
                    val mapped = com.bumptech.glide.d_2.q(singles.SingleMapper(started, response, 0))
                    val completion = TopUpCompletion(service, method, amount, 3)
                    com.bumptech.glide.d_2.q(singles.SingleMapper(mapped, completion, 0))
                }
                else -> null
            }
            // Every branch's result passes through the same TopUpResultHandler, built with the
            // method that chose the branch.
            val resultHandler = TopUpResultHandler(viewModel, topUpMethod, 0)
            com.bumptech.glide.d_2.o(d60.e_2(topUp!!, resultHandler, 1))
        }
    }

    override fun b(view: View) {
        val field: ViewGroup = first as TextField
        val onAdded = second as ViewHook
        // The view is added before the hook runs, so the hook always sees it attached to the
        // field.
        field.addView(view)
        onAdded.invoke(view)
    }

    override fun bind(item: Any?, view: ItemView) {
        when (kind) {
            0 -> {
                val binder = first as DetailEntryBinder
                val strings = second as PaymentStrings
                val entry = item as DetailEntry
                val entryView = view as DetailEntryView
                val formatters = binder.formatters
                val type = entry.type
                val payload = entry.payload
                // Only results 0 to 3 update the row. Any other result leaves the view as it was.
                when (x.p_2.m(type as Int)) {
                    0 -> {
                        val row = entryView as DetailRow
                        row.title.setText(strings.amountTitle())
                        // The amount payload is a TaggedValue holding an Amount and a Boolean
                        // passed to formatWithSign.
                        val tagged = payload as TaggedValue
                        row.value.setText(formatters.amounts().formatWithSign(tagged.value as Amount, tagged.flag as Boolean))
                    }
                    1 -> {
                        val row = entryView as DetailRow
                        row.title.setText(strings.dateTitle())
                        row.value.setText(formatters.dates().dateFormat.format(payload as Long))
                    }
                    2 -> {
                        val row = entryView as DetailRow
                        row.title.setText(strings.timeTitle())
                        row.value.setText(formatters.dates().timeFormat.format(payload as Long))
                    }
                    3 -> {
                        val row = entryView as DetailRow
                        row.title.setText(strings.totalTitle())
                        row.value.setText(formatters.amounts().format(payload as Amount))
                    }
                }
            }
            else -> {
                val binder = first as DistanceBinder
                val strings = second as TripStrings
                val state = item as DistanceState
                // Only an exact 0.0 distance shows noDistanceText. Any other value, including a
                // negative one, is formatted.
                val distanceView = (view as DistanceHolder) as DistanceView
                ((distanceView.distanceText as m_2<*>).value as TextWidget).setValue(
                    if (state.distance != 0.0) binder.formatters.distances().formatDistance(state.distance) else strings.noDistanceText()
                )
                ((distanceView.distanceBadge as m_2<*>).value as Badge).setVisible(state.visible)
            }
        }
    }

    override fun accept(value: Any) {
        when (kind) {
            2 -> {
                val provider = first as DeviceInfoProvider
                val callback = second as Consumer<Any?>
                val error = value as Throwable
                provider.logger.error("Error on getDeviceInfo.", error)
                // After logging, the callback receives null, so it must treat null as the failure
                // case.
                callback.accept(null)
            }
            3 -> {
                val uploader = first as TokenUploader
                val owner = second as TokenOwner
                val credentials = value as Credentials
                val disposables = uploader.disposables
                val request = UploadRequest(uploader.api, owner, credentials, 2)
                disposables.b(com.bumptech.glide.d_2.n(g_2(request, 2)).k())
            }
            4 -> {
                val uploader = first as AccountUploader
                val account = second as AccountRef
                val credentials = value as Credentials
                val accountId = account.id
                val disposables = uploader.disposables
                val request = UploadRequest(uploader.api, accountId, credentials, 3)
                disposables.b(com.bumptech.glide.d_2.n(g_2(request, 2)).k())
            }
            9 -> {
                val uploader = first as ProfileUploader
                val profile = second as ProfileRef
                val credentials = value as Credentials
                val profileId = profile.id
                val disposables = uploader.disposables
                val request = UploadRequest(uploader.api, profileId, credentials, 5)
                disposables.b(com.bumptech.glide.d_2.n(g_2(request, 2)).k())
            }
            22 -> {
                val viewModel = first as TimerViewModel
                val timerId = second as String
                val start = value as Long
                viewModel.timers.setStart(timerId, start)
            }
            23 -> {
                val viewModel = first as TimerViewModel
                val timerState = second as TimerState
                val start = value as Long
                // Unlike kind 22, this uses the view model's own timerId and sets the state after
                // the start.
                viewModel.timers.setStart(viewModel.timerId, start)
                viewModel.timers.setState(viewModel.timerId, timerState)
            }
            24 -> {
                val screen = first as PaymentScreenViewModel
                val url = second as String
                val handled = value as Boolean
                // The URL is opened only when the value is false.
                if (!handled) {
                    screen.post(NavigationAction.OPEN_URL, url)
                }
            }
            27 -> {
                val viewModel = first as SavedPlacesViewModel
                val placeId = second as Int?
                val error = value as Throwable
                // placeId is appended with no separator, e.g. "...available42", and a null id
                // prints as "null".
                viewModel.logger.error("Trying to order to saved place when it's no longer available" + placeId, error)
            }
            else -> {
                val screen = first as PaymentScreenViewModel
                val cardId = second as String?
                screen.post(PaymentAction.SHOW_CARD_PROCESSING_PROGRESS, true)
                val groups = ((screen.cards as CardsRepository).storage as CardStorage).groups()
                val remaining = ArrayList<Any?>()
                // Keeps every group whose first card is not the given one
                for (group in groups) {
                    // Each group must be non-empty, or next() throws NoSuchElementException.
                    // Objects.equals is null-safe, so a null cardId keeps every group whose first
                    // card has a non-null id.
                    if (!Objects.equals(((group as Collection<*>).iterator().next() as CardHolder).cardId(), cardId)) {
                        remaining.add(group)
                    }
                }
                screen.showCardGroups(remaining)
            }
        }
    }
}
