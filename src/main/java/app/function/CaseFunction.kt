/*
 * Packs many small, unrelated mapping steps into one java.util.function.Function, with the integer
 * kind choosing which step apply runs. The context given at construction is cast to the type that
 * branch expects and paired with the input o. Some branches build display items or domain records
 * from the input, some return a Boolean match, and several push the input into a Stream2 and
 * return true. Since kind is fixed, an instance runs the same branch on every call, and a context
 * or input of the wrong type fails with ClassCastException at the cast.
 */
package app.function

import app.checkout.list.SelectionScreenModel
import app.ui.model.SectionValue
import app.ui.cards.RideSnapshot
import android.app.AlarmManager
import com.lanviren.taxi.customer.application.PassengerApp
import app.ui.model.BonusInfo
import app.ui.model.DoubleFilter
import app.screens.MenuPresenter
import app.screens.NotificationsPresenter
import app.api.BookingStage
import app.model.value.TaggedValue
import app.accounts.AccountSource
import app.api.TransactionRecord
import screenevents.ChatEvent
import app.api.AccountEvent
import app.ui.model.RideEvent
import app.api.Tariff
import app.api.DriverEvent
import app.api.WorkingZone
import app.api.TransactionCategory
import app.api.PaymentType
import app.api.NotificationEvent
import app.ui.model.TripEvent
import app.api.CardType
import app.api.OrderRequest
import app.api.PaymentAccountStatus
import app.text.TransportTypes
import app.text.AddressFormatter
import app.message.Address2
import app.message.Money
import app.message.Route as PaymentAmount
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
import app.places.suggest.Suggestion
import app.places.suggest.CategoryTag
import app.places.suggest.PlaceSuggestion
import app.places.suggest.SavedPlace
import app.places.SavedPlaceItem
import app.places.PlacesScreenPresenter
import app.ride2.WaypointItem
import app.ride2.RideFragment
import app.checkout.list.WalletListItem
import app.trip.screen2.FilterItem
import app.trip.model.BonusItemData
import app.trip.model.TipsItemData
import app.order2.PassengerOrder
import app.fare.calculateFare
import app.pricing.Rounding
import app.browser.ExtendedResult
import app.holder4.MultiTypeWrapper
import app.timesync.TimeSyncer
import app.feature.ScreenFeature
import app.format.Formatter
import app.streams.Stream2
import app.notify.NotificationChannel2
import app.change.ChangeInfo
import app.contact.action.StatusFilter
import app.contact.PaymentRequestKey
import java.util.Comparator
import java.util.function.Function

/**
 * The context must match the type that the kind's branch casts it to; any kind without its own
 * branch, such as 12, 17 or 21, runs the final chat-event branch.
 */
class CaseFunction(val context: Any?, val kind: Int) : Function<Any?, Any?> {

  /**
   * Binds a tariff to kind 13, so apply turns each route-typed input into a fare through
   * calculateFare.
   */
  constructor(tariff: Tariff) : this(tariff, 13) {
  }

  override fun apply(o: Any?): Any? {
    // Only the card branch (kind 7) sets this flag, from whether the presenter's account list is
    // empty.
    var demoUser = false
    when (kind) {
      0 -> {
        val lastSeen = context as Long
        val address = o as Address2
        return lastSeen
      }

      1 -> {
        val index = context as MonthIndex
        val monthId = o as Long
        // reversed() applies to the whole chained comparator, so both the long key and the
        // tie-break key end up in descending order.
        val comparator = Comparator.comparingLong(LongExtractor(1)).thenComparing(KeyExtractor(4)).reversed()
        return SortingTransformer(comparator)
      }

      2 -> {
        val track = context as ChangeInfo
        val type = o as TransactionType
        return CacheKey(track.subject as Address2, type)
      }

      3 -> {
        val presenter = context as MenuPresenter
        val stage = o as BookingStage
        // Selects the localized text by the stage's ordinal, so the mapping follows BookingStage's
        // declaration order: ordinals 0 to 4 each have a text, and any other ordinal throws
        // IncompatibleClassChangeError.
        val status: String = when (stage.ordinal) {
          0 -> presenter.localizedStrings.pendingStatusText()
          1 -> presenter.localizedStrings.confirmedStatusText()
          2 -> presenter.localizedStrings.arrivedStatusText()
          3 -> presenter.localizedStrings.startedStatusText()
          4 -> presenter.localizedStrings.completedStatusText()
          else -> throw IncompatibleClassChangeError()
        }
        return TaggedValue(stage, null, status, false)
      }

      4 -> {
        val mapper = context as ResponseMapper
        val record = o as TransactionRecord
        // A record of another category is only logged, not rejected; it is still returned below as
        // an AUTHORIZATION charge.
        if (record.category != TransactionCategory.ORDER_AUTHORIZATION_WALLET) {
          val logger = mapper.logger
          val message = "Wrong category of authorization transaction. TransactionCategory = " + record.category
          logger.logError(IllegalArgumentException(message))
        }
        // The charge keeps two amounts: the money built from the whole record and the original
        // amount in its original currency.
        val initialAmount = Money(record.originalAmount, record.originalCurrency)
        val deliveryId = record.id
        val wrapper = Money(record)
        val category = record.category
        val paymentType = record.paymentType
        val date = record.createdAt
        val note = record.note
        val charge = ChargeRecord(
          deliveryId,
          wrapper,
          initialAmount,
          TransactionType.AUTHORIZATION,
          category,
          paymentType,
          date,
          note
        )
        return charge
      }

      5 -> {
        val mapper = context as MultiMapper
        val record = o as TransactionRecord
        val deliveryId = record.id
        val money = Money(record)
        val initialAmount = Money(record.originalAmount, record.originalCurrency)
        val category = record.category
        // The type starts as PAYMENT and changes only in the cases below, chosen by category
        // ordinal: 1 gives TOP_UP, 16 and 32 give FINE, and 39 gives TOP_UP only for CREDIT
        // payments, so ordinal 39 paid any other way stays PAYMENT.
        var type: TransactionType = TransactionType.PAYMENT
        if (category != null) {
          when (category.ordinal) {
            1 ->
              type = TransactionType.TOP_UP

            16, 32 ->
              type = TransactionType.FINE

            39 ->
              if (record.paymentType === PaymentType.CREDIT) {
                type = TransactionType.TOP_UP
              }
          }
        } else if (record.paymentType === PaymentType.CREDIT) {
          type = TransactionType.TOP_UP
        }
        val category2 = record.category
        val paymentType2 = record.paymentType
        val date = record.createdAt
        val note = record.note
        val charge = ChargeRecord(deliveryId, money, initialAmount, type, category2, paymentType2, date, note)
        return charge
      }

      6 -> {
        // Builds one bonus option per money input, marked selected when that amount converted with
        // toLong equals the context's bonus.
        val bonus = context as BonusInfo
        val value = o as Money
        val isSelected = value.amount.toLong() == bonus.bonus
        val item = BonusItemData()
        item.value = value
        item.selected = isSelected
        return item
      }

      7 -> {
        val presenter = context as NotificationsPresenter
        // Only the first element of the input collection is used; an empty collection throws
        // NoSuchElementException here.
        val method = (o as Collection<*>).iterator().next() as CardInfo
        val validator = presenter.screenOrInteractor as ValidationService
        val cardToken = method.brandedCardLabel()
        val card = method.a as Ride
        val accounts = presenter.input as List<*>
        val accountsValid = validator.isCardValid(cardToken, accounts)
        // An empty account list marks the user as demo, which suppresses the invalid flag below.
        demoUser = accounts.isEmpty()
        val validation = (presenter.screenOrInteractor as ValidationService).findValidation(method.brandedCardLabel(), accounts)
        // Invalid means a non-demo user whose card label has no matching validation; with empty
        // accounts this is false even when no validation exists.
        val isInvalid = !demoUser && validation == null
        // Pending needs a validation to exist and to report isAcceptedPending, so a missing
        // validation gives false.
        val isPendingValidation = validation != null && validation.isAcceptedPending()
        val cardLabel = method.brandedCardLabel()
        val cardType = card.cardType as CardType
        val cardNumber = method.maskedNumber()
        val expiry = method.expiryText()
        // Expired is an identity comparison of the card's status with the EXPIRED enum constant.
        val isExpired = card.status as PaymentAccountStatus === PaymentAccountStatus.EXPIRED
        val result = ValidationResult(cardLabel, cardType, cardNumber, expiry, isInvalid, isPendingValidation, demoUser, isExpired, accountsValid)
        return result
      }

      8 -> {
        val selected = context as DoubleFilter
        val price = o as Double
        // Exact Double equality: 10.0 against a selected value of 10.0 marks the tip selected,
        // while values differing only by rounding do not.
        val isSelected = price == selected.value
        return TipsItemData(price, isSelected)
      }

      9 -> {
        val notificationChannel2 = context as NotificationChannel2
        // Pushes the driver event onto the channel's stream and returns true in every case.
        val event = o as DriverEvent
        (notificationChannel2.events as Stream2<*>).onNext(event)
        return true
      }

      10 -> {
        val changeInfo = context as changes.ChangeInfo
        // Pushes the ride event onto the change info's subject stream and returns true in every
        // case.
        val event = o as RideEvent
        (changeInfo.subject as Stream2<*>).onNext(event)
        return true
      }

      11 -> {
        val notificationService = context as ValidationService
        // Pushes the notification event onto the service's event stream and returns true in every
        // case.
        val event = o as NotificationEvent
        (notificationService.events as Stream2<*>).onNext(event)
        return true
      }

      13 -> {
        val tariff = context as Tariff
        val amount = o as PaymentAmount
        // Every route-typed input is priced against the same captured tariff.
        return calculateFare(tariff, amount)
      }

      14 -> {
        val zoneId = context as Address2
        val zone = o as WorkingZone
        // Matches a zone when its workingZoneId equals the captured value, so the function can
        // serve as a filter predicate.
        return zone.workingZoneId == zoneId
      }

      15 -> {
        val passengerApp = context as PassengerApp
        val name = o as String
        // Creates a new handler for each name, bound to the captured application.
        return notifications.NotificationHandler(passengerApp, name)
      }

      16 -> {
        val source = context as StatusFilter
        val request = o as PaymentRequestKey
        // Uses reference identity (===), so only the very same source instance matches.
        return request.source === source
      }

      18 -> {
        val rideFragment = context as RideFragment
        val suggestion = o as Suggestion
        val formatter = rideFragment.accountSource
        // Only place suggestions take an icon from their saved place's tag key, which is null when
        // the place has no tag; every other suggestion uses IC_LOCATION.
        val icon = if (suggestion is PlaceSuggestion) Formatter.iconName(suggestion.savedPlace.tag?.key) else "IC_LOCATION"
        return WaypointItem(suggestion, formatter, icon)
      }

      19 -> {
        val selectionScreenModel = context as SelectionScreenModel
        val extSection = o as SectionValue
        val section = extSection.section
        val value = extSection.value
        // The route is null when the model has no router.
        val route = selectionScreenModel.router?.currentRoute()
        val routeInfo = selectionScreenModel.routeInfo()
        val checkout = selectionScreenModel.context
        val numberFormatter = checkout.numberFormatter()
        val moneyFormatter = checkout.moneyFormatter()
        return RideSnapshot(section, value, route, routeInfo, numberFormatter, moneyFormatter)
      }

      20 -> {
        val counter = context as Counter
        val address = o as Address2
        // Post-increment returns the count before adding one, so a counter at 0 yields 0, then 1,
        // then 2 over successive calls.
        return counter.count++
      }

      22 -> {
        val base = context as CategoryTag
        val requested = o as CategoryTag
        val isSelected = requested.key == base.key
        return FilterItem(requested, isSelected)
      }

      23 -> {
        val presenter = context as MapPresenter
        val order = o as PassengerOrder
        val orderId = order.details().id
        val status = order.getOrderStatus()
        val totalPaid = order.getTotalPaid()
        // The final cost is used when present; otherwise the estimated cost is used.
        val cost = order.getFinalCost()
          ?: order.getEstimatedCost()
        val hasStartTime = order.hasStartTime()
        // The pre-order's start time when it has one, else the time of the order's last event.
        val time = if (order.hasStartTime()) order.getStartTime() else order.getLastEventTime()
        val pickup = order.getFirstLocation()
        val destination = app.route.WaypointResolver.resolve(order.details().details, order.details().coupon)
        val payment = order.paymentInfo
        val paymentText: String?
        if (payment != null) {
          val orderState = order.getOrderStatus()
          if (TransportTypes.activeStates.contains(orderState)) {
            val paymentTextArg = payment.text
            paymentText = if (!CollectionUtils.isBlank(paymentTextArg)) {
              val orderCreated = order.getTimestamp()
              // Text of an order created more than half an hour ago is not shown
              if (orderCreated > 0L && presenter.locationRelay.currentTime() - orderCreated > AlarmManager.INTERVAL_HALF_HOUR) {
                null
              } else {
                paymentTextArg
              }
            } else {
              null
            }
          } else {
            paymentText = null
          }
        } else {
          paymentText = null
        }
        val item = WalletListItem(orderId, status, totalPaid, cost, hasStartTime, time, pickup, destination, paymentText)
        return item
      }

      24 -> {
        val screenFeature = context as ScreenFeature
        val place = o as SavedPlace
        val addressFormatter2 = screenFeature.addressFormatter
        // The screen's address formatter is cast to AccountSource for the entry; a formatter of
        // another type throws ClassCastException.
        return AddressEntry(place, addressFormatter2 as AccountSource)
      }

      25 -> {
        val presenter = context as PlacesScreenPresenter
        val p = o as SavedPlace
        val barText = presenter.addressFormatter.formatAddressSafely(p)
        // The icon comes from the place's tag key, which is null for an untagged place.
        val icon = Formatter.iconName(p.tag?.key)
        return SavedPlaceItem(p, barText, icon)
      }

      26 -> {
        val wrapper = context as MultiTypeWrapper
        val event = o as TripEvent
        (wrapper.state as Stream2<*>).onNext(event)
        return true
      }

      27 -> {
        val registry = context as app.messages.HandlerRegistry
        val orderRequest = o as OrderRequest
        // Each order request becomes a new PassengerOrder that uses the session's time syncer.
        return PassengerOrder(registry.session.timeSyncer as TimeSyncer, orderRequest)
      }

      28 -> {
        val host = context as BaseHost
        val event = o as AccountEvent
        val stream = host.stream as Stream2<*>
        // Unlike the other forwarding branches, the account event is wrapped as the payload of an
        // ExtendedResult before it is pushed.
        val result = ExtendedResult()
        result.payload = event
        stream.onNext(result)
        return true
      }

      else -> {
        // Reached for every kind without its own branch; the chat event is pushed to the holder's
        // owner stream and true is returned.
        val holder = context as app.component.RadarDriverHolder
        val event = o as ChatEvent
        (holder.owner as Stream2<*>).onNext(event)
        return true
      }
    }
  }
}
