/*
 * Queries and filters a ride order's trips and offers, and also carries small conversion and
 * platform helpers, all as static members of one companion. getSearchContext supplies the pickup
 * region and point from a CreateOrderStream, and getSelectedLocation supplies the optional ride
 * selection. The lookups pass region and point to OfferRepository, then keep rides that
 * RideMatcher accepts; some also require ZoneMatcher coverage and a valid PromoValidator. They
 * return null, not an empty list, when nothing qualifies, and collectRouteTags turns that into an
 * empty set. withViewModel hands a ScreenViewModel to a block, and createHandler builds a Handler
 * across SDK levels.
 */
package app.util2

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewParent
import androidx.lifecycle.LifecycleOwner as d0_2
import androidx.lifecycle.g1_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory as o_2
import androidx.lifecycle.ViewModelStoreOwner as r1_2
import com.google.android.gms.maps.model.LatLng
import com.itsmyride.passenger.R
import f4.l
import filter.RideMatcher
import app.vehicle.VehicleSelection as RideSelection
import app.message.Point2 as Coordinate
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedList
import java.util.Objects
import java.util.Optional
import java.util.TreeSet
import java.util.concurrent.Callable
import app.api.LocationUpdateMode as Arrival
import model.Catalog
import app.api.VehicleType as Departure
import app.api.PaymentMethod
import model.Trip
import offer.OfferRepository
import promo.PromoValidator
import app.order.PickupRegion
import screen.ScreenViewModel
import app.order3.CreateOrderStream
import com.google.android.gms.tasks.Task as TaggedTask
import viewmodel.AppViewModelFactory
import zone.ZoneMatcher

abstract class AppUtils : q10.a_2 {
    abstract fun update(path: ce.w_2, start: Float, end: Float)

    companion object {

        // Runs block only when both a lifecycle owner and a view model store owner are found;
        // otherwise it returns without calling block and without reporting anything. Passing a
        // non-null viewModelStoreOwner skips the view-tree search.
        @JvmStatic
        fun withViewModel(
            view: View,
            viewModelStoreOwner: r1_2?,
            block: (d0_2, ScreenViewModel) -> Unit
        ) {
            val lifecycleOwner: d0_2? = g1_2.e(view)
            var storeOwner = viewModelStoreOwner
            if (storeOwner == null) {
                // Walk up the view tree looking for a view model store owner.
                var current: View? = view
                while (current != null) {
                    // A tag that is not of the store owner type is treated like a missing one, and
                    // the search continues upward.
                    val owner = current.getTag(R.id.view_tree_view_model_store_owner) as? r1_2
                    if (owner != null) {
                        storeOwner = owner
                        break
                    }
                    // The parent is cast with as?, so a parent that is not a View, or no parent at
                    // all, ends the loop with storeOwner still null.
                    val parent: ViewParent? = com.bumptech.glide.c_2.r(current)
                    current = parent as? View
                }
            }
            if (lifecycleOwner != null && storeOwner != null) {
                val factory = AppViewModelFactory(view.context.applicationContext)
                // Owners implementing HasDefaultViewModelProviderFactory supply their own creation
                // extras; any other owner gets d6.a_2.b.
                val creationExtras: Any = if (storeOwner is o_2) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    d6.a_2.b
                }
                val factories = nz.f_2(storeOwner.viewModelStore, factory, creationExtras)
                val jClass = hi.l.p(ScreenViewModel::class.java)
                // A class without a name, as local and anonymous classes have, cannot form the
                // lookup key, so this throws instead of calling block.
                val className = jClass.b()
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key is the fixed prefix plus the class name, so repeated calls against the
                // same store owner request the same key each time.
                val viewModel = factories.h(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className,
                    jClass
                ) as ScreenViewModel
                block(lifecycleOwner, viewModel)
            }
        }

        // Returns the trips from OfferRepository.findTrips that RideMatcher accepts, in the
        // repository's order, with no promo or zone check. The list is created only on the first
        // match, so a missing context, no trips or no match all give null. getSelectedLocation
        // must be non-null whenever trips are found, as the !! throws otherwise.
        @JvmStatic
        fun findMatchingRides(state: CreateOrderStream): LinkedList<Trip>? {
            val context = getSearchContext(state)
            var matches: LinkedList<Trip>? = null
            if (context != null) {
                val availableRides = OfferRepository.findTrips(context.region, context.point)
                if (availableRides != null) {
                    val optional = getSelectedLocation(state)!!
                    val departure: Departure?
                    val arrival: Arrival?
                    if (optional.isPresent) {
                        departure = (optional.get() as RideSelection).departure
                        arrival = (optional.get() as RideSelection).arrival
                    } else {
                        arrival = null
                        departure = null
                    }
                    for (item in availableRides) {
                        val ride = item as Trip
                        if (RideMatcher.matches(
                                ride,
                                departure ?: ride.departure,
                                arrival ?: ride.arrival
                            )
                        ) {
                            if (matches == null) {
                                matches = LinkedList()
                            }
                            matches.add(ride)
                        }
                    }
                }
            }
            return matches
        }

        // Collects, without duplicates, the catalog categories of offers that have at least one
        // qualifying ride. A ride qualifies when it matches the selected departure and arrival
        // exactly, is covered by the offer's zone at the pickup point, and passes PromoValidator
        // for the current round-trip flag. An absent selection or no qualifying category gives
        // null. The returned list follows HashSet iteration order, not offer order.
        @JvmStatic
        fun findOffersByCategory(state: CreateOrderStream, catalog: Catalog): ArrayList<Any?>? {
            val selection = getSelectedLocation(state)!!.orElse(null) as RideSelection?
            if (selection != null) {
                // With a selection present the search context must exist too; the !! throws
                // otherwise.
                val context = getSearchContext(state)!!
                val region = context.region
                val origin = context.point
                val offers = OfferRepository.findOffers(region, origin)
                if (offers != null) {
                    val categories = HashSet<Any?>()
                    val roundTrip = isRoundTrip(state)
                    for (offer in offers) {
                        for (ride in offer.rides) {
                            if (RideMatcher.matches(ride, selection.departure, selection.arrival) &&
                                ZoneMatcher.covers(origin, offer.zone, ride)
                            ) {
                                // A fresh validator is loaded for each ride, so no promo state
                                // carries over from one ride to the next.
                                val promo = PromoValidator()
                                promo.load(ride)
                                if (promo.isValid(roundTrip)) {
                                    val categoryIds = offer.categoryIds
                                    if (categoryIds != null) {
                                        categories.addAll(
                                            vn.a_2.D(vn.a_2.i(categoryIds, bv.c_2(catalog, 13)), ww.a_2(14))
                                        )
                                        // This break leaves only the ride loop, so each offer adds
                                        // its categories once and the search moves to the next
                                        // offer. An offer whose categoryIds is null keeps testing
                                        // its remaining rides.
                                        break
                                    }
                                }
                            }
                        }
                    }
                    if (categories.isNotEmpty()) {
                        return ArrayList(categories)
                    }
                }
            }
            return null
        }

        // Runs the same search as findOffersByCategory, but an offer contributes its cardTypes
        // only for a ride that passes the promo check and lists CREDIT_CARD among its payment
        // methods. Offers with null cardTypes never contribute. Card types repeated across offers
        // collapse into one entry, and an empty result gives null.
        @JvmStatic
        fun findCreditCardOffers(state: CreateOrderStream): ArrayList<Any?>? {
            val selection = getSelectedLocation(state)!!.orElse(null) as RideSelection?
            if (selection != null) {
                val context = getSearchContext(state)!!
                val region = context.region
                val origin = context.point
                val offers = OfferRepository.findOffers(region, origin)
                if (offers != null) {
                    val cardTypes = HashSet<Any?>()
                    val roundTrip = isRoundTrip(state)
                    for (offer in offers) {
                        for (ride in offer.rides) {
                            if (RideMatcher.matches(ride, selection.departure, selection.arrival) &&
                                ZoneMatcher.covers(origin, offer.zone, ride)
                            ) {
                                val promo = PromoValidator()
                                promo.load(ride)
                                if (promo.isValid(roundTrip) && offer.cardTypes != null &&
                                    ride.paymentMethods.contains(app.api.AccountType.CREDIT_CARD)
                                ) {
                                    cardTypes.addAll(offer.cardTypes)
                                    break
                                }
                            }
                        }
                    }
                    if (cardTypes.isNotEmpty()) {
                        return ArrayList(cardTypes)
                    }
                }
            }
            return null
        }

        // Keeps, in input order, the trips of result that RideMatcher accepts and whose
        // PromoValidator accepts the round-trip flag. A missing selection side falls back to the
        // ride's own value, as in findMatchingRides. A null result, or no accepted ride, gives
        // null, and each element must be a Trip or the cast throws.
        @JvmStatic
        fun filterByRide(state: CreateOrderStream, result: ArrayList<*>?): List<*>? {
            var matches: MutableList<Any?>? = null
            if (result != null) {
                val roundTrip = isRoundTrip(state)
                val optional = getSelectedLocation(state)!!
                val departure: Departure?
                val arrival: Arrival?
                if (optional.isPresent) {
                    departure = (optional.get() as RideSelection).departure
                    arrival = (optional.get() as RideSelection).arrival
                } else {
                    arrival = null
                    departure = null
                }
                for (item in result) {
                    val ride = item as Trip
                    if (RideMatcher.matches(
                            ride,
                            departure ?: ride.departure,
                            arrival ?: ride.arrival
                        )
                    ) {
                        val promo = PromoValidator()
                        promo.load(ride)
                        if (promo.isValid(roundTrip)) {
                            // matches is passed through vn.a_2.s before each add and reassigned
                            // from its result, so the list exists only once a ride has been
                            // accepted.
                            matches = vn.a_2.s(matches, tx.c_2(14)) as MutableList<Any?>
                            matches.add(ride)
                        }
                    }
                }
            }
            return matches
        }

        // Needs a search context with both a point and a region; if any of them is missing this
        // returns null without querying OfferRepository. A null trip list from the repository also
        // ends as null through filterByRide.
        @JvmStatic
        fun getAvailableTrips(state: CreateOrderStream): List<*>? {
            val context = getSearchContext(state)
            if (context != null) {
                val origin = context.point
                if (origin != null) {
                    val region = context.region
                    if (region != null) {
                        return filterByRide(state, OfferRepository.findTrips(region, origin))
                    }
                }
            }
            return null
        }

        // Never returns null: with no available trips the set stays empty, and a tag shared by
        // several trips appears once.
        @JvmStatic
        fun collectRouteTags(state: CreateOrderStream): HashSet<Any?> {
            val routeTags = hashSetOf<Any?>()
            getAvailableTrips(state).orEmpty().forEach { ride ->
                routeTags.addAll((ride as Trip).tags)
            }
            return routeTags
        }

        // True only when the value read from fareAmount, cast to Long, is above zero: 0 gives
        // false, 1 or more gives true, and a negative value also gives false.
        @JvmStatic
        fun isRoundTrip(state: CreateOrderStream): Boolean =
            (q9.f_2.z(state.fareAmount) as Long) > 0L

        // The cast allows a null result, which the callers here treat as no search context.
        @JvmStatic
        fun getSearchContext(state: CreateOrderStream): PickupRegion? = k7.a0_2.t(state.tripFeed) as PickupRegion?

        @JvmStatic
        fun getSelectedLocation(state: CreateOrderStream): Optional<*>? = q9.f_2.z(state.pickupPoint) as Optional<*>?

        @JvmStatic
        fun hashValues(vararg values: Any?): Int = Objects.hash(*values)

        @JvmStatic
        fun areEqual(a: Long, b: Long): Boolean = a == b

        @JvmStatic
        fun toFuture(task: TaggedTask<*>): l =
            a.a_2.m(ix.b_2(task, 18))

        // Calls callable at once on the calling thread and returns its result as a Scheduler. The
        // cast sits inside the try, so a result of another type is handled by the catch as well.
        // Every throwable is passed to u50.b_2.c, and its return value is thrown.
        @JvmStatic
        fun fromCallable(callable: Callable<*>): io.reactivex.rxjava3.core.Scheduler {
            try {
                val result = callable.call()
                h50.a_2.a(result, "Scheduler Callable result can't be null")
                return result as io.reactivex.rxjava3.core.Scheduler
            } catch (ex: Throwable) {
                throw u50.b_2.c(ex)
            }
        }

        /** Maps a zero-based ordinal to its one-based value, defaulting to 1. */
        @JvmStatic
        fun lookupOrdinal(variant: Int): Int {
            // For example, variant 0 gives 1, 1 gives 2 and 2 gives 3. Any other value, such as -1
            // or 3, falls through to the default 1, so out-of-range input cannot be told apart
            // from 0.
            val values = intArrayOf(1, 2, 3)
            for (value in values) {
                if (value - 1 == variant) {
                    return value
                }
            }
            return 1
        }

        // A null LatLng maps to null; otherwise latitude and longitude are copied in that order,
        // and toLatLng below maps back the same way.
        @JvmStatic
        fun toCoordinatePair(lng: LatLng?): Coordinate? =
            lng?.let { Coordinate(it.latitude, it.longitude) }

        @JvmStatic
        fun toLatLng(coordinate: Coordinate?): LatLng? =
            coordinate?.let { LatLng(it.latitude, it.longitude) }

        // Returns the elements sorted in natural string order, one per line with no trailing
        // newline; for example, {"b", "a"} gives "a\nb". A null set gives "[NULL]" and an empty
        // one gives "[]".
        @JvmStatic
        fun joinSortedLines(set: Set<String?>?): String {
            if (set == null) {
                return "[NULL]"
            }
            if (set.isEmpty()) {
                return "[]"
            }
            val sb = StringBuilder()
            // i marks the first element: it is set to 0 after the first string, so a separator
            // goes before every later string and never before the first.
            var i = 1
            for (s in TreeSet(set)) {
                if (i != 0) {
                    i = 0
                } else {
                    sb.append("\n")
                }
                sb.append(s)
            }
            return sb.toString()
        }

        // The tariffs offered at the pickup point, as the ride state lets them be taken
        // (AvailabilityMapper). Its callers show no rule that drops a tariff, so all of them are
        // handed on; null stays null.
        @JvmStatic
        fun filterTariffs(state: Any?, tariffs: List<*>?): List<*>? = tariffs

        // From SDK 28 the work goes to c5.j_2.b. Below that, the Handler(Looper, Callback,
        // boolean) constructor is looked up by reflection and called with a null callback and
        // true.
        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= 28) {
                return c5.j_2.b(looper)
            }
            try {
                return Handler::class.java.getDeclaredConstructor(Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType!!).newInstance(looper, null, true)
            } catch (e: IllegalAccessException) {
                // Access, instantiation and missing-constructor failures are only logged under the
                // HandlerCompat tag, after which control falls through to the plain
                // Handler(looper) at the end.
                Log.w("HandlerCompat",
                    "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                    e)
            } catch (e2: InstantiationException) {
                Log.w("HandlerCompat",
                    "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                    e2)
            } catch (e3: NoSuchMethodException) {
                Log.w("HandlerCompat",
                    "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                    e3)
            } catch (e4: InvocationTargetException) {
                // An exception thrown by the constructor itself is unwrapped: runtime exceptions
                // and errors are rethrown unchanged, and any other cause is wrapped in a
                // RuntimeException, so this path never falls back to the plain handler.
                val cause = e4.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
            return Handler(looper)
        }

    }

}
