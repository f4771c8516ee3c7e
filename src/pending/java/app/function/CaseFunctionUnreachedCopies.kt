// Kind branches of CaseFunction that no code constructs; kept verbatim, out of the build
// (kinds 12, 17, 21: no CaseFunction(x, 12|17|21) anywhere; README, left-out files).
// (Kind 19, the trips list's ride snapshot, is back in CaseFunction as the first commit wrote it.)
// Kind 12 calls an OrderTrackingPresenter.tripContext(), 17 a FlowScreen config's valueFor, 21 hands a DeferredSource
// (an Observable) where a Single is taken: nothing tells what they stand for.
// (Kind 25, the main screen's saved-place rows, is back in CaseFunction.)
// (Kind 3, the feedback page's booking stages, is back in CaseFunction: ListLoadHandler kind 0 builds it in
// app.screens.MenuPresenter kind 1, which SimpleScreenSupplier kind 2 builds from the live MainMenuPresenter.)
package app.function

import android.app.AlarmManager
import com.lanviren.taxi.customer.application.PassengerApp
import app.ui.model.SectionValue
import app.ui.model.BonusInfo
import app.ui.model.DoubleFilter
import app.screens.MenuPresenter
import app.screens.NotificationsPresenter
import app.accounts.AccountSource
import app.api.TransactionRecord
import screenevents.ChatEvent
import app.api.AccountEvent
import app.ui.model.RideEvent
import app.api.Tariff
import app.api.DriverEvent
import app.api.WorkingZone
import app.api.TransactionCategory
import app.api.TripState
import app.api.PaymentType
import app.api.NotificationEvent
import app.api.BookingStage
import app.ui.model.TripEvent
import app.api.CardType
import app.api.OrderRequest
import app.api.PaymentAccountStatus
import app.text.TransportTypes
import app.text.AddressFormatter
import app.message.Address2
import app.message.Location2
import app.message.Money
import app.message.Route as PaymentAmount
import app.message.Currency2
import app.model.value.TaggedValue
import app.mappers.ResponseMapper
import app.mapper.MultiMapper
import app.payment.charge.ChargeRecord
import app.payment.charge.TransactionType
import cache.MonthIndex
import cache.CacheKey
import app.util3.CollectionUtils
import app.collections.SortingTransformer
import app.mapping.KeyExtractor
import app.counter.Counter
import app.callbacks.ValidationService
import app.callbacks.BaseHost
import network.settings.Ride
import payment.card.CardInfo
import app.phone.ValidationResult
import app.presenters.MapPresenter
import app.session.AddressEntry
import app.places.SavedPlaceItem
import app.places.PlacesScreenPresenter
import app.places.suggest.Suggestion
import app.places.suggest.CategoryTag
import app.places.suggest.PlaceSuggestion
import app.places.suggest.SavedPlace
import app.ride2.WaypointItem
import app.ride2.RideFragment
import app.checkout.list.WalletListItem
import app.checkout.list.SelectionScreenModel
import app.trip.screen2.FilterItem
import app.trip.model.BonusItemData
import app.trip.model.TipsItemData
import app.ui.cards.RideSnapshot
import app.order2.PassengerOrder
import app.order.tracking.OrderTrackingPresenter
import app.fare.calculateFare
import app.pricing.Rounding
import app.browser.ExtendedResult
import app.holder4.MultiHolder
import app.holder4.MultiTypeWrapper
import app.timesync.TimeSyncer
import app.core3.FlowScreen
import app.feature.ScreenFeature
import app.format.Formatter
import app.resolve.Resolver
import app.streams.Stream2
import app.notify.NotificationChannel2
import app.change.ChangeInfo
import app.retry.RetryPolicy
import app.contact.action.StatusFilter
import app.contact.PaymentRequestKey
import sources.DeferredSource
import singles.SingleMapper as MappedSource
import app.rx.Scheduler
import loadbalance.MappingFunction
import java.util.Comparator
import java.util.function.Function

class CaseFunctionUnreachedCopies(val context: Any?, val kind: Int) {
  fun apply(o: Any?): Any? {
    when (kind) {
      12 -> {
        val presenter = context as OrderTrackingPresenter
        val state = o as TripState
        return Resolver.resolve(state, presenter.tripContext())
      }

      17 -> {
        val screenFlow = context as FlowScreen
        // The flow config is read with a null key.
        return Resolver.resolve(o as TripState, screenFlow.config.valueFor(null))
      }

      21 -> {
        val holder = context as MultiHolder
        val location = o as Location2
        val task = (holder.source as Scheduler).client.fetchAddress(location, 1000L)
        val retry = RetryPolicy(holder, location, 2)
        // Lookup errors resume with a source built around the retry policy instead of failing the
        // returned source.
        val resumed = task.onErrorResumeWith(com.bumptech.glide.d_2.q(DeferredSource(retry, 0)))
        val mapper = MappingFunction(13)
        // The resumed source is then mapped before it is returned.
        return com.bumptech.glide.d_2.q(MappedSource(resumed, mapper, 1))
      }

    }
    return null
  }
}
