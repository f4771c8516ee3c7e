/*
 * Provides one holder whose four untyped slots are filled differently by each constructor, so each
 * method casts the slots to what a particular constructor stored and only works on such an
 * instance. The LocationFetcher form backs an ordered route: add, set, removeAt and replace check
 * ownership, dispose displaced waypoints' tasks and notify listeners. The PreferenceStore form
 * backs a Bundle kept under a key as a JSON array, loaded lazily by getBundle and written by
 * setBundle. activate and release track engine resources in a map guarded by the instance lock.
 */
package app.store

import android.content.SharedPreferences
import android.os.Bundle
import app.configcache.ConfigContext
import app.configcache.FeatureFlags
import app.configcache.PreferenceStore
import app.dispatch7.PaymentAnalytics
import app.dispatch9.Dispatcher
import app.message.AddressType
import app.message.Point2
import app.message.Waypoint
import app.referrer.ReferrerTracker
import app.util.AppUtils
import app.util3.GeoUtils
import checks.Diagnostics
import com.google.android.gms.internal.measurement.s8_2
import descriptors.DescriptorRef
import engine.EngineResourceHolder
import engine.Resource
import engine.ResourceListener
import engine.ResourceReference
import app.location.LocationFetcher as GeocoderService
import com.bumptech.glide.load.Key as Aggregator
import app.location.LocationFetcher
import logging.Logger2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import reporting.ErrorReporter
import app.transport.RequestExecutor
import route.RouteListener
import timing.DurationProvider
import java.lang.ref.ReferenceQueue
import java.util.Arrays
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Holder whose four slots take different roles depending on the constructor used: route items and
 * listeners, a persisted bundle, class data lookup, analytics collaborators, an active resource cache
 * or a script scope.
 */
class Store {

    /**
     * Set once per instance. Depending on the constructor it holds a Logger2 for route errors, the
     * preference key, a plain Any(), or the parent Store that hasDescriptor walks.
     */
    @JvmField
    val first: Any?

    @JvmField
    var third: Any? = null

    /**
     * Holds the waypoint list, the default Bundle, the HashSet, the map of active resource
     * references or the descriptor, depending on the constructor.
     */
    @JvmField
    var second: Any? = null

    /**
     * Holds the collaborator each form delegates to: the LocationFetcher, PreferenceStore,
     * ReferrerTracker, ErrorReporter or the ResourceListener that release notifies.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Assigns all four slots as given. activate, release and hasDescriptor depend on this form,
     * since none of the other constructors stores the map, queue or descriptor they cast.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Bundle form: the key is checked as non-empty before being stored, and second is the empty
     * default Bundle. third stays null until getBundle or setBundle caches a bundle.
     */
    constructor(store: PreferenceStore, key: String) {
        fourth = store
        Diagnostics.checkNotEmpty(key)
        first = key
        second = Bundle()
    }

    constructor(
        analyticsRequestExecutor: RequestExecutor,
        analyticsRequestFactory: PaymentAnalytics,
        durationProvider: DurationProvider,
        errorReporter: ErrorReporter
    ) {
        first = analyticsRequestExecutor
        second = analyticsRequestFactory
        third = durationProvider
        fourth = errorReporter
    }

    /**
     * Route form: first logs index errors, second holds the waypoints, third holds the listeners
     * that notifyListeners calls, and fourth geocodes points for createPoint.
     */
    constructor(locationFetcher: GeocoderService) {
        first = Logger2.forClass(Store::class.java)
        second = ArrayList<WaypointValue?>()
        third = ArrayList<RouteListener>()
        fourth = locationFetcher
    }

    constructor(tracker: ReferrerTracker) {
        fourth = tracker
        first = Any()
        second = HashSet<Any?>()
    }

    /**
     * Walks the chain of Stores held in first and returns true as soon as any level's second
     * equals descriptor. It returns false once first is null, and every level must hold a
     * DescriptorRef in second.
     */
    fun hasDescriptor(descriptor: DescriptorRef): Boolean {
        return (second as DescriptorRef) == descriptor || ((first as Store?)?.hasDescriptor(descriptor) ?: false)
    }

    /** Adds a waypoint to the end of the route and notifies listeners. */
    fun add(item: WaypointValue?) {
        // checkOwner rejects null items and items made by another Store. Listeners get the new
        // last index; for example, adding to a two-item route reports index 2.
        checkOwner(item)
        val points = second as ArrayList<WaypointValue?>
        points.add(item)
        notifyListeners(points.size - 1, item)
    }

    /** Replaces the waypoint at [index], or inserts it when the index is past the end, and notifies listeners. */
    operator fun set(index: Int, item: WaypointValue?) {
        val oldItem: WaypointValue?
        checkOwner(item)
        val points = second as ArrayList<WaypointValue?>
        // An index past the end has no old item. An existing one has its task disposed and its
        // route cleared, so it no longer passes checkOwner.
        oldItem = if (points.size > index) points[index] else null
        if (oldItem != null) {
            AppUtils.disposeIfNotNull(oldItem.task as x50.Disposable?)
            oldItem.route = null
        }
        if (points.size > index) {
            points.set(index, item)
        } else {
            // ArrayList.add(index, item) throws when index exceeds the size, for example index 5
            // on three items. The item is then logged and appended at position 3, while listeners
            // still receive index 5.
            try {
                points.add(index, item)
            } catch (e: Exception) {
                (first as Logger2).error(
                        "Error on add item to route (index = " + index + ", size = " + points.size + ").", e
                )
                points.add(item)
            }
        }
        notifyListeners(index, item)
    }

    /** Removes the waypoint at [index] and notifies listeners with a null payload. */
    fun removeAt(index: Int) {
        val points = second as ArrayList<WaypointValue?>
        val removedPoint: WaypointValue?
        try {
            // An out-of-range index is logged with the current size and rethrown, so listeners are
            // not notified and nothing is disposed.
            removedPoint = points.removeAt(index)
        } catch (e: Exception) {
            (first as Logger2).error(
                    "Error on remove point by index from route (index = " + index + ", size = " + points.size + ").",
                    e
            )
            throw e
        }
        // Removal is signalled to listeners by the index paired with a null item.
        if (removedPoint != null) {
            AppUtils.disposeIfNotNull(removedPoint.task as x50.Disposable?)
            removedPoint.route = null
        }
        notifyListeners(index, null)
    }

    /** Replaces the waypoint at [index] in place and notifies listeners. */
    fun replace(index: Int, newItem: WaypointValue?) {
        checkOwner(newItem)
        val points = second as ArrayList<WaypointValue?>
        // Unlike set, the index must already exist: points[index] throws for an index past the end
        // instead of appending.
        val oldItem = points[index]
        if (oldItem != null) {
            AppUtils.disposeIfNotNull(oldItem.task as x50.Disposable?)
            oldItem.route = null
        }
        points.set(index, newItem)
        notifyListeners(index, newItem)
    }

    /** Returns the waypoint at [index], or null. */
    operator fun get(index: Int): WaypointValue? {
        val points = second as ArrayList<WaypointValue?>
        return if (points.size > index) points[index] else null
    }

    /**
     * Builds a map-point waypoint located at point and pairs it with a geocode stream. When that
     * stream is subscribed, Dispatcher(3) records an analytics event. The result belongs to this
     * route but is not added to it.
     */
    fun createPoint(point: Point2): WaypointValue {
        val waypoint = Waypoint(AddressType.POINT_ON_MAP)
        waypoint.location = GeoUtils.toLocation(point, 0f)
        val geocoding = (fourth as LocationFetcher).geocode(point).doOnSubscribe(Dispatcher(3)::accept)
        return WaypointValue(this, waypoint, geocoding)
    }

    /**
     * Wraps an existing waypoint with no geocoding stream. Like createPoint, it only makes an item
     * owned by this route, which add, set or replace can then insert.
     */
    fun createItem(waypoint: Waypoint): WaypointValue {
        val item = WaypointValue(this, waypoint, null)
        return item
    }

    /**
     * Ownership is by identity: item.route must be this exact instance, and items cleared by set,
     * removeAt or replace fail here.
     */
    fun checkOwner(item: WaypointValue?) {
        if (item == null) {
            throw RuntimeException("Item is null.")
        } else if (item.route !== this) {
            throw RuntimeException("Alien route item.")
        }
    }

    /**
     * Calls setDriver on each listener in list order, passing the index and the new item, or null
     * after a removal.
     */
    fun notifyListeners(index: Int, item: WaypointValue?) {
        for (listener in third as ArrayList<RouteListener>) {
            listener.setDriver(index, item)
        }
    }

    @Synchronized
    fun activate(key: Aggregator, resource: EngineResourceHolder) {
        // Under the instance lock, maps key to a new reference tied to the queue in third. If the
        // key was already active, the earlier reference loses its resource and is cleared.
        val reference = ResourceReference(key, resource, third as ReferenceQueue<EngineResourceHolder>)
        val previous = (second as HashMap<Aggregator, ResourceReference>).put(key, reference)
        if (previous != null) {
            previous.resource = null
            previous.clear()
        }
    }

    fun release(reference: ResourceReference) {
        // The map entry is removed inside the lock. The method returns without notifying when the
        // reference is not cacheable or its resource is already null; otherwise the resource is
        // rewrapped outside the lock and handed to the listener in fourth.
        val resource: Resource = synchronized(this) {
            (second as HashMap<Aggregator, ResourceReference>).remove(reference.key)
            if (!reference.isCacheable) {
                return
            }
            reference.resource ?: return
        }
        val engineResource = EngineResourceHolder(resource, true, false, reference.key, fourth as ResourceListener)
        (fourth as ResourceListener).onReleased(reference.key, engineResource)
    }

    /** Lazily restores the bundle persisted as a JSON array of name/type/value entries, else the default bundle. */
    fun getBundle(): Bundle {
        val store = fourth as PreferenceStore
        // Loading runs only while the cache in third is null. After the first call, the stored
        // string is not read again until setBundle replaces the cache.
        if (third as Bundle? == null) {
            val key = first as String
            val preferences: SharedPreferences = store.getPreferences()
            val context = store.context as ConfigContext
            val serialized = preferences.getString(key, null)
            // A missing key skips parsing and falls through to the default bundle in second.
            if (serialized != null) {
                try {
                    val bundle = Bundle()
                    val array = JSONArray(serialized)
                    for (i in 0 until array.length()) {
                        // Entries are parsed one at a time, so a malformed entry or bad number is
                        // logged and dropped while the rest load. For example, entries
                        // {n:a,t:l,v:x} and {n:b,t:s,v:hi} yield a bundle holding only b.
                        try {
                            val entry = array.getJSONObject(i)
                            val name = entry.getString("n")
                            val type = entry.getString("t")
                            // Type codes match setBundle: d double, l long, s string, ia int array
                            // and la long array. Scalars are stored as strings and parsed here.
                            when (type) {
                                "d" -> bundle.putDouble(name, entry.getString("v").toDouble())
                                "l" -> bundle.putLong(name, entry.getString("v").toLong())
                                "s" -> bundle.putString(name, entry.getString("v"))
                                "ia" -> {
                                    s8_2.a()
                                    // Array entries load only while FeatureFlags.BUNDLE_ARRAYS is
                                    // enabled; otherwise they are skipped without a log. The value
                                    // string, as written by Arrays.toString in setBundle, parses
                                    // as a JSON array, and optInt or optLong turns a non-numeric
                                    // element into 0.
                                    if (context.config.isEnabled(null, FeatureFlags.BUNDLE_ARRAYS)) {
                                        val values = JSONArray(entry.getString("v"))
                                        val length = values.length()
                                        val ints = IntArray(length)
                                        for (j in 0 until length) {
                                            ints[j] = values.optInt(j)
                                        }
                                        bundle.putIntArray(name, ints)
                                    }
                                }
                                "la" -> {
                                    s8_2.a()
                                    if (context.config.isEnabled(null, FeatureFlags.BUNDLE_ARRAYS)) {
                                        val values = JSONArray(entry.getString("v"))
                                        val length = values.length()
                                        val longs = LongArray(length)
                                        for (j in 0 until length) {
                                            longs[j] = values.optLong(j)
                                        }
                                        bundle.putLongArray(name, longs)
                                    }
                                }
                                else -> {
                                    // An unknown type code is logged with the code, and that entry
                                    // is skipped.
                                    val log = context.log
                                    ConfigContext.ensureInitialized(log)
                                    log.warn.logValue(type, "Unrecognized persisted bundle type. Type")
                                }
                            }
                        } catch (e: JSONException) {
                            val log = context.log
                            ConfigContext.ensureInitialized(log)
                            log.warn.log("Error reading value from SharedPreferences. Value dropped")
                        } catch (e: NumberFormatException) {
                            val log = context.log
                            ConfigContext.ensureInitialized(log)
                            log.warn.log("Error reading value from SharedPreferences. Value dropped")
                        }
                    }
                    // The bundle is cached only when the outer string parsed as a JSON array. If
                    // it did not, the default bundle is cached below, and later calls also skip
                    // the preferences.
                    third = bundle
                } catch (e: JSONException) {
                    val log = context.log
                    ConfigContext.ensureInitialized(log)
                    log.warn.log("Error loading bundle from SharedPreferences. Values will be lost")
                }
            }
            if (third as Bundle? == null) {
                third = second as Bundle
            }
        }
        val cached = third as Bundle
        Diagnostics.checkNotNull(cached)
        // Returns a new Bundle copied from the cache, so putting or removing keys on it leaves the
        // cache unchanged.
        return Bundle(cached)
    }

    /** Persists a copy of [bundle] as a JSON array of name/type/value entries and caches it. */
    fun setBundle(bundle: Bundle?) {
        val key = first as String
        val store = fourth as PreferenceStore
        // A null argument is treated as empty. The copy keeps later changes to the caller's bundle
        // out of the cache.
        val copy: Bundle = if (bundle == null) Bundle() else Bundle(bundle)
        val preferences: SharedPreferences = store.getPreferences()
        val context = store.context as ConfigContext
        val editor = preferences.edit()
        // An empty bundle removes the key instead of writing an empty array.
        if (copy.size() == 0) {
            editor.remove(key)
        } else {
            val array = JSONArray()
            for (name in copy.keySet()) {
                val value = copy.get(name)
                // Null values are skipped without a log.
                if (value != null) {
                    try {
                        val entry = JSONObject()
                        entry.put("n", name)
                        s8_2.a()
                        // With BUNDLE_ARRAYS enabled, strings, longs, int arrays, long arrays and
                        // doubles are written, and any other type, such as Integer or Boolean, is
                        // logged and skipped. Arrays use Arrays.toString, so an int array of 1, 2
                        // and 3 becomes [1, 2, 3].
                        if (context.config.isEnabled(null, FeatureFlags.BUNDLE_ARRAYS)) {
                            if (value is String) {
                                entry.put("v", value.toString())
                                entry.put("t", "s")
                            } else if (value is Long) {
                                entry.put("v", value.toString())
                                entry.put("t", "l")
                            } else if (value is IntArray) {
                                entry.put("v", Arrays.toString(value))
                                entry.put("t", "ia")
                            } else if (value is LongArray) {
                                entry.put("v", Arrays.toString(value))
                                entry.put("t", "la")
                            } else {
                                if (value !is Double) {
                                    val log = context.log
                                    ConfigContext.ensureInitialized(log)
                                    log.warn.logValue(value.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                                    continue
                                }
                                entry.put("v", value.toString())
                                entry.put("t", "d")
                            }
                        } else {
                            // With the flag off, only strings, longs and doubles are written, each
                            // in toString form. For example, Double 1.5 becomes {n, v:1.5, t:d},
                            // and arrays are logged and skipped.
                            entry.put("v", value.toString())
                            if (value is String) {
                                entry.put("t", "s")
                            } else if (value is Long) {
                                entry.put("t", "l")
                            } else {
                                if (value !is Double) {
                                    val log = context.log
                                    ConfigContext.ensureInitialized(log)
                                    log.warn.logValue(value.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                                    continue
                                }
                                entry.put("t", "d")
                            }
                        }
                        array.put(entry)
                    } catch (e: JSONException) {
                        val log = context.log
                        ConfigContext.ensureInitialized(log)
                        log.warn.logValue(e, "Cannot serialize bundle value to SharedPreferences")
                    }
                }
            }
            // The full array replaces whatever string was stored under the key.
            editor.putString(key, array.toString())
        }
        // SharedPreferences.apply writes in the background. The cache becomes the full copy,
        // including any values skipped above.
        editor.apply()
        third = copy
    }

    companion object {

        @JvmStatic
        fun durationParams(duration: Duration?): Map<String, Float> {
            // Returns a one-entry map with the duration in milliseconds as a Float, for example
            // 1.5 seconds gives duration 1500.0. A null duration gives an empty map.
            return (if (duration != null) mapOf(
                        Pair<String, Float>(
                                "duration", duration.toDouble(DurationUnit.MILLISECONDS).toFloat()
                        )
                ) else null) ?: emptyMap()
        }
    }
}
