/*
 * Routes several unrelated callbacks through one class: the integer kind picks a branch, and first
 * and second are cast to whatever that branch needs. Each interface method switches on kind, so a
 * kind only works when the matching method is called, and any other combination throws
 * IllegalArgumentException or fails a cast. apply_2 turns an input into a reactive value or a map,
 * bind fills item views, accept reacts to a single value, and b attaches a view. Nothing is shared
 * between calls except the two captured values.
 */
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
import checkout.CheckoutCombiner
import checkout.PaymentProvider
import com.google.firebase.messaging.s_2
import com.lanviren.taxi.design.customviews.TextField
import combiners.StateCombiner
import device.DeviceInfoProvider
import app.message.Money as Amount
import domain.Credentials
import domain.PaymentDetails
import app.api.Provider as PaymentMethod
import domain.StripeDetails
import domain.TokenOwner
import completables.ActionCompletable as g_2
import gateways.CardStorage
import gateway.PaymentGateway
import j60.h0_2
import java.util.Collections
import java.util.Objects
import java.util.function.Consumer
import keys.MethodKey
import mapping.DetailsRequest
import model.AccountRef
import model.MethodChange
import payments.PaymentProcessor as PaymentKind
import model.PaymentSetup
import model.ProfileRef
import model.RequestContext
import app.cards.CardsRepository
import places.SavedPlacesViewModel
import presentation.PaymentScreenViewModel
import presentation.TimerViewModel
import profile.ProfileUploader
import requests.UploadRequest
import rows.DetailRow
import state.CheckoutState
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
import wallet.AccountUploader
import wallet.MethodSyncer
import wallet.TokenUploader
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

    override fun accept(key: Any, value: Any) {
        // No constructed kind is used as a two-value consumer (MultiplexedCallbackUnreachedCopies).
        throw IllegalArgumentException("kind " + kind)
    }

    /**
     * Kind 5 returns a reactive chain, 16 a map, 18 an observable from the gateway and 19 a
     * wrapped wallet call; any other kind throws.
     */
    override fun apply_2(input: Any?): Any? = when (kind) {
        5 -> {
            // The three steps are stored in a fixed order: primary method sync at index 0, details
            // update at 1 and secondary method sync at 2. Completable.j receives them in that
            // order.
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
            // After the combined steps, the chain continues with a value built from
            // change.details.
            reactive.Completable.j(steps).d(w50.g_2.m(change.details))
        }
        16 -> {
            val method = first as PaymentMethod
            val billing = second as BillingProfile
            // The key is built from both captured values, so the same method paired with another
            // billing profile looks up a different entry.
            val map = (input as Map<Any?, Any?>)[MethodKey(method, billing)] as Map<*, *>?
            map ?: Collections.EMPTY_MAP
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
            // Every provider except APPLE_PAY_STRIPE reaches this point and uses the wallet API
            // held in holder.b.
            val api = (holder.b as WalletConfig).api
            val call = WalletCall(api, 29)
            com.bumptech.glide.d_2.n(g_2(call, 2))
        }
        else -> throw IllegalArgumentException("kind " + kind)
    }

    /**
     * This method ignores kind. The view is added to the field before the hook runs, so the hook
     * sees a view that is already attached.
     */
    override fun b(view: View) {
        val field: ViewGroup = first as TextField
        val onAdded = second as ViewHook
        field.addView(view)
        onAdded.invoke(view)
    }

    /**
     * Kind 0 binds payment detail rows and every other kind binds distance views.
     */
    override fun bind(item: Any?, view: ItemView) {
        when (kind) {
            0 -> {
                val binder = first as DetailEntryBinder
                val strings = second as PaymentStrings
                val entry = item as DetailEntry
                val entryView = view as Callback
                val formatters = binder.formatters
                val type = entry.type
                val payload = entry.payload
                // The entry type is mapped to an index from 0 to 3. Any other index leaves the row
                // unchanged, so it keeps whatever text it showed before.
                when (x.p_2.m(type as Int)) {
                    0 -> {
                        val row = entryView as DetailRow
                        row.title.setText(strings.amountTitle())
                        val tagged = payload as TaggedAmount
                        // The flag from the tagged payload is passed on to formatWithSign together
                        // with the amount.
                        row.value.setText(formatters.amounts().formatWithSign(tagged.value as Amount, tagged.flag as Boolean))
                    }
                    1 -> {
                        val row = entryView as DetailRow
                        row.title.setText(strings.dateTitle())
                        // Rows 1 and 2 read the same Long payload and differ only in the formatter
                        // used, date or time.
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
                val distanceView = (view as DistanceHolder) as DistanceView
                ((distanceView.distanceText as m_2<*>).value as TextWidget).setValue(
                    if (state.distance != 0.0) binder.formatters.distances().formatDistance(state.distance) else strings.noDistanceText()
                )
                ((distanceView.distanceBadge as m_2<*>).value as Badge).setVisible(state.visible)
            }
        }
    }

    /**
     * Kinds 2, 3, 4, 9, 22, 23, 24 and 27 have their own branches, and every other kind falls
     * through to the card list update.
     */
    override fun accept(value: Any) {
        when (kind) {
            2 -> {
                val provider = first as DeviceInfoProvider
                val callback = second as Consumer<Any?>
                val error = value as Throwable
                provider.logger.error("Error on getDeviceInfo.", error)
                // The callback still receives null after the error is logged, so whoever waits on
                // it gets an answer even on failure.
                callback.accept(null)
            }
            3 -> {
                val uploader = first as TokenUploader
                val owner = second as TokenOwner
                val credentials = value as Credentials
                val disposables = uploader.disposables
                val request = UploadRequest(uploader.api, owner, credentials, 2)
                // Kinds 3, 4 and 9 all build an UploadRequest and differ only in the id source and
                // the last argument. The subscription is added to the uploader's disposables so it
                // is held there with the uploader's other subscriptions.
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
                // Kind 22 sets the start time of the timer named by the captured id, not the view
                // model's own timer.
                viewModel.timers.setStart(timerId, start)
            }
            23 -> {
                val viewModel = first as TimerViewModel
                val timerState = second as TimerState
                val start = value as Long
                // Kind 23 sets the start and then the state, both on the view model's own timerId.
                viewModel.timers.setStart(viewModel.timerId, start)
                viewModel.timers.setState(viewModel.timerId, timerState)
            }
            24 -> {
                val screen = first as app.controller.Controller
                val url = second as String
                val handled = value as Boolean
                // The URL is opened through the controller only when the value reports that
                // nothing handled it.
                if (!handled) {
                    screen.emitIntentWithData(app.phone.NotificationCommand.OPEN_URL, url)
                }
            }
            27 -> {
                val viewModel = first as SavedPlacesViewModel
                val placeId = second as Int?
                val error = value as Throwable
                viewModel.logger.error("Trying to order to saved place when it's no longer available" + placeId, error)
            }
            else -> {
                val screen = first as app.screens.NotificationsPresenter
                val cardId = second as String?
                screen.emitIntentWithData(app.phone.CardListCommand.SHOW_CARD_PROCESSING_PROGRESS, true)
                val groups = ((screen.screenOrInteractor as app.cards.CardsInteractor).repository as CardsRepository).cards()
                val remaining = ArrayList<Any?>()
                // Keeps every group whose first card is not the given one
                for (group in groups) {
                    // Each group must contain at least one card, because next() is called without
                    // checking. Objects.equals also matches a null cardId against a card whose id
                    // is null.
                    if (!Objects.equals(((group as Collection<*>).iterator().next() as payment.card.CardInfo).cardId, cardId)) {
                        remaining.add(group)
                    }
                }
                // Groups are shown in their original order. For example, groups [[A,B],[C]] with
                // cardId C leave [[A,B]].
                screen.showCards(remaining)
            }
        }
    }
}
