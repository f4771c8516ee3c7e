/*
 * Implements several RxJava callback interfaces in one class, with the integer kind chosen at
 * construction picking which branch of each method runs. The one-argument apply turns responses
 * and holders into Singles, Observables, Completables, Optionals or plain values. test filters
 * errors, map entries and orders, and accept logs an analytics event. The two-argument apply picks
 * a picker option by index, and subscribe starts a Firebase messaging token request. Each branch
 * casts its input to the type it expects, so an input of another type throws.
 */
package app.messaging2

import app.analytics.Analytics
import app.api.DataResponse
import app.api.FixedPriceFaresResponse
import app.api.OrderUpdateResponse
import app.api.ProfileAndCompany
import app.api.RoutesResponse
import app.api.TripState
import binding.ItemBinder
import util.compare.DiffItemContract as ItemHolder
import app.events.EventListener
import app.message.Location2
import app.message.Point2
import app.message.Route
import holders.ValueHolder
import app.network.NetworkChecks
import app.outcome.OutcomeSet
import app.picker.OptionList
import app.picker.PickerItems
import app.route.RouteModel
import app.signup.SignUpMode
import app.signup.SignUpState
import x50.Disposable as Subscription
import app.tasks.TaskCompleteListener
import app.text.TransportTypes
import app.mapping.ValueMapper
import app.order2.PassengerOrder
import app.tripstate.TripStateMapper
import app.util3.CollectionUtils
import app.util3.GeoUtils
import app.util3.MapEntry
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.util.Optional

/**
 * Shared handler whose behaviour is selected by [kind].
 */
class MultiHandler(val kind: Int) : Function<Any, Any>, Consumer<Any>, ItemBinder<Any?>, Predicate<Any>,
    EventListener, BiFunction<Any, Any, Any>, SingleOnSubscribe<String> {

    constructor(owner: Any?, kind: Int) : this(kind)

    override fun accept(`object`: Any) {
        when (kind) {
            // Kind 3 logs the default-address event; every other kind, including kinds meant for
            // other methods, logs the any-address event.
            3 -> Analytics.log("DEV_Geo_Geocode_For_Default_Address")
            else -> Analytics.log("DEV_Geo_Geocode_For_Any_Address")
        }
    }

    override fun apply(options: Any, index: Any): Any {
        val items = (options as OptionList).items
        val position = index as Int
        // An index outside 0 until items.size gives null, so for example index 3 in a three-item
        // list throws below, just as the NONE option does.
        val option = if (position >= 0 && position < items.size) items[position] else null
        if (PickerItems.NONE == option) {
            throw NullPointerException("The combiner returned a null value")
        }
        return option?.toString() ?: throw NullPointerException("The combiner returned a null value")
    }

    override fun subscribe(emitter: SingleEmitter<String>) {
        // Returns at once; the emitter goes to the completion listener of the asynchronous token
        // task rather than being signalled here.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(TaskCompleteListener(emitter, 4))
    }

    override fun onEvent(event: Subscription) {}

    override fun bind(item: Any?, holder: ItemHolder) {
        throw ClassCastException()
    }

    override fun test(t: Any): Boolean {
        // Kinds not listed here throw, so a handler built for apply or accept cannot serve as a
        // filter.
        return when (kind) {
            10 -> NetworkChecks.isOffline(t as Throwable)
            // Passes entries whose key, read as an Int, is zero.
            24 -> ((t as MapEntry).key as Int) == 0
            // A new order with a pickup time of its own (a preorder) opens the preorder-created screen.
            25 -> (t as PassengerOrder).hasStartTime()
            // Passes orders whose status appears in TransportTypes.supported.
            26 -> TransportTypes.supported.contains((t as PassengerOrder).orderStatus)
            else -> throw IllegalArgumentException("kind " + kind)
        }
    }

    override fun apply(`object`: Any): Any {
        when (kind) {
            0 -> {
                val routes = (`object` as RoutesResponse).routes
                // A null route list becomes an error Single rather than an empty list; otherwise
                // each Route is wrapped in a RouteModel, in order, in a list sized up front.
                val single: Single<*> = if (routes != null) {
                    val list = ArrayList<RouteModel>(routes.size)
                    for (route: Route in routes) {
                        list.add(RouteModel(route))
                    }
                    Single.just(list)
                } else {
                    Single.error<Any>(RuntimeException("Routes has not been found."))
                }
                return single
            }
            5 -> {
                // An entry with a null value gives public sign-up with no id; any other value is
                // read as ProfileAndCompany and its profileId is carried along.
                val value = (`object` as MapEntry).value
                return if (value != null) {
                    SignUpState(SignUpMode.PROFILE_SELECTED, (value as ProfileAndCompany).profileId)
                } else {
                    SignUpState(SignUpMode.PUBLIC_SIGN_UP, null)
                }
            }
            6 -> return Completable.complete()
            8 -> return (`object` as DataResponse).data
            9 -> {
                val items = (`object` as FixedPriceFaresResponse).fixedPriceFareDescriptions
                // Emits the whole description list as a single item, or completes with no items
                // when it is null, since RxJava does not allow null items.
                return if (items != null) Observable.just<Any>(items) else Observable.empty<Any>()
            }
            11 -> return (`object` as ValueHolder).value
            12 -> {
                // A false updated flag fails the Completable, so subscribers see an error instead
                // of completion.
                return if ((`object` as OrderUpdateResponse).updated) {
                    Completable.complete()
                } else {
                    Completable.error(RuntimeException("Order not updated"))
                }
            }
            13 -> return TripStateMapper.map(`object` as TripState)
            18 -> return `object` as ByteArray
            20 -> {
                @Suppress("UNCHECKED_CAST")
                val text = (`object` as Optional<String?>).orElse(null)
                // Whatever normalize returns has every space removed and is cut to its first 19
                // characters, so a 23-character result with no spaces keeps characters 0 to 18; a
                // null result stays an empty Optional.
                var cleaned = CollectionUtils.normalize(text)
                if (cleaned != null) {
                    cleaned = cleaned.replace(" ", "")
                    if (cleaned.length > 19) {
                        cleaned = cleaned.substring(0, 19)
                    }
                }
                return Optional.ofNullable(cleaned)
            }
            // An empty Optional stays empty; a present value goes through ValueMapper(22).
            21 -> return (`object` as Optional<*>).map(ValueMapper(22))
            23 -> return Completable.complete()
            // Unlike kind 9, each element of the entry's OutcomeSet is emitted as its own item.
            27 -> return Observable.fromIterable((`object` as MapEntry).value as OutcomeSet)
            // 28: the confirmation's pin, each place it settled on (a Point2), as a location.
            else -> return GeoUtils.toLocation(`object` as Point2, 0.0f)
        }
    }
}
