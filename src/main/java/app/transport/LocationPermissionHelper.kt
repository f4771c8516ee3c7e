/*
 * Holds state for several unrelated jobs, chosen by which constructor built the instance: a
 * disk-cache entry editor, a set of timing trackers, a location-permission resolver, a lazily
 * loaded server endpoint, order-summary button state, or a cached preference string. Each
 * constructor puts its own objects into source, state and target, and each method casts those
 * fields back to the types its matching constructor stored. Calling a method on an instance built
 * by another constructor fails with a ClassCastException. The loaded flag changes meaning with the
 * role: cache already read, no trackers present, permission already requested, or some button
 * enabled.
 */
package app.transport
import text.Strings

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.LocationManager
import android.net.Uri
import android.view.View
import functions.Callback
import checks.Preconditions
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerOrderSummaryActivity
import app.network.ApiClient
import diskcache.CacheEntry
import diskcache.DiskCache
import endpoints.EndpointParser
import factories.Factory
import graph.GraphLink
import app.graph2.GraphNode
import app.util.IntentLauncher
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashSet
import org.json.JSONObject as JsonValue
import lazies.Lazies
import listeners.Listener
import systemstate.SystemStateMonitor as LocationServiceChecker
import location.Permission
import location.PermissionManager
import logging.Logger
import observables.EmptyObservable
import permissions.AppPermissionManager
import permissions.LocationSettingsNavigator
import app.configcache.PreferenceStore as PreferenceProvider
import provider.DeviceLocationStatus
import reactive.Observable
import resolution.LocationFeature
import resolution.LocationResolution
import resolution.ResolutionAction
import resolution.ResolutionChoice
import resolution.SetFactory
import app.endpoint.Endpoint as ServerEndpoint
import app.storage.KeyValueStore
import subscription.SubscriptionManager
import summary.ButtonType
import app.customer.ui.OrderSummaryFactory
import timing.Counter
import timing.TimingConfig
import timing.TimingEntry
import trackers.FixedTracker
import trackers.IntervalTracker
import trackers.MultiModeTracker
import trackers.RangeTracker
import trackers.SingleModeTracker
import trackers.Tracker
import app.util3.CollectionUtils

class LocationPermissionHelper {

    // What the fields hold depends on the constructor that built the instance.
    @JvmField var loaded: Boolean = false
    /** Told when loaded flips (app.order.status.TaskRunnable kind 2). */
    @JvmField var holder: Any? = null
    var target: Any? = null
    var state: Any? = null
    /**
     * Being a val, source must be assigned exactly once in every constructor.
     */
    val source: Any?

    constructor(tracerClient: PreferenceProvider, prefName: String) {
        this.target = tracerClient
        Preconditions.checkNotEmpty(prefName)
        this.source = prefName
    }

    /**
     * Endpoint role: the logger goes in source and the store in state, while target later caches
     * the parsed endpoint.
     */
    constructor(service: KeyValueStore) {
        this.source = Logger.forClass(LocationPermissionHelper::class.java)
        this.state = service
    }

    /**
     * Timing role: builds one tracker for the counter, one per entry and one for the mode, then
     * stores the trackers in state, a fresh Counter in source, and a LongArray of the same length
     * in target for computeSpread to fill.
     */
    constructor(connection: TimingConfig) {
        val nodeClosed = connection.counter
        val nodeKilled = connection.mode
        val topics = connection.entries
        val items = ArrayList<Tracker>()

        if (nodeClosed != null) {
            val node = nodeClosed.value
            // The counter's tracker starts from the counter's value, disabled, with a zero offset.
            val tracker = FixedTracker()
            tracker.value = node
            tracker.enabled = false
            tracker.offset = 0L
            items.add(tracker)
        }

        if (CollectionUtils.hasItems(topics)) {
            for (wath in (topics as List<TimingEntry>)) {
                val priority = wath.type
                val callback = wath.end
                val watchId = wath.start
                // Entry type 2 gets a RangeTracker, and every other type gets an IntervalTracker.
                if (priority == 2) {
                    items.add(RangeTracker(watchId, callback))
                } else {
                    items.add(IntervalTracker(watchId, callback))
                }
            }
        }

        if (nodeKilled != null) {
            val lostMap = nodeKilled
            // Mode kind 1 gets a single-mode tracker, and any other kind gets a multi-mode one,
            // both wrapping the same callback.
            if (lostMap.kind() == 1) {
                val lost = ModeCallback(lostMap, 9)
                items.add(SingleModeTracker(lost))
            } else {
                val lost = ModeCallback(lostMap, 9)
                items.add(MultiModeTracker(lost))
            }
        }
        // loaded is true only when no tracker was added, which lets computeSpread return before
        // indexing an empty array.
        this.loaded = CollectionUtils.isEmpty(items)

        this.source = Counter()
        this.state = items.toTypedArray()
        this.target = LongArray(items.size)
    }

    /**
     * Location role: source opens settings screens, state checks and requests permissions, and
     * target reports whether location is on.
     */
    constructor(navigator: LocationSettingsNavigator, permissionManager: PermissionManager, locationChecker: LocationServiceChecker) {
        this.source = navigator
        this.state = permissionManager
        this.target = locationChecker
    }

    /**
     * The listener in target is given this instance, so it can call back into it.
     */
    constructor(handler: com.google.android.gms.common.api.internal.m_2<*>, client: ApiClient) {
        this.target = Listener(this, 2)
        this.state = handler
        this.source = client
    }

    /**
     * Button role: loaded starts true ("some button enabled"), so an initial update that disables
     * a button swaps the foreground and hides the view.
     */
    constructor(activity: CustomerOrderSummaryActivity) {
        this.target = activity
        this.source = Lazies.create(Factory(18))
        this.state = Lazies.create(OrderSummaryFactory(activity, 22))
        this.loaded = true
    }

    constructor(priority: GraphNode, subscriptionManager: SubscriptionManager, link: GraphLink) {
        this.source = priority
        this.state = subscriptionManager
        this.target = link
        this.loaded = true
    }

    /**
     * The BooleanArray, one flag per cache value, is created only when the entry is not yet
     * readable, and it records which files were written.
     */
    constructor(cache: DiskCache, entry: CacheEntry) {
        this.target = cache
        this.source = entry
        this.state = if (entry.readable) null else BooleanArray(cache.valueCount)
    }


    @Throws(IOException::class)
    fun release() {
        // Passing false ends the edit as unsuccessful.
        DiskCache.completeEdit(this.target as DiskCache, this, false)
    }

    /**
     * Returns the counter value before incrementing it, and passes that number to every tracker.
     * For example, with the counter at 5, each tracker gets (time, 5), the counter becomes 6, and
     * 5 is returned.
     */
    fun nextSequenceNumber(time: Long): Long {
        val seq = this.source as Counter
        val sequenceNumber = seq.value
        seq.value += 1L
        val clients = this.state as Array<Tracker>
        val count = clients.size
        for (i in 0 until count) {
            clients[i].onSequence(time, sequenceNumber)
        }
        return sequenceNumber
    }

    /**
     * Reads every tracker at the given time into the target buffer and returns the largest read,
     * or -1 if any read is negative. For example, reads [3, 7, 5] give 7, while [3, -1, 5] give
     * -1.
     */
    fun computeSpread(time: Long): Long {
        val reads = this.target as LongArray
        if (loaded) {
            return 0L
        }
        val count = reads.size
        for (i in 0 until count) {
            val timestamp = (this.state as Array<Tracker>)[i].read(time)
            reads[i] = timestamp
        }
        var bad = reads[0]
        var min = bad
        for (i in 1 until count) {
            val result = reads[i]
            bad = maxOf(result, bad)
            min = minOf(reads[i], min)
        }
        if (min < 0L) {
            return -1L
        }
        return bad
    }


    fun resolveLocationPermissions(): Observable<*> {
        val permissionHelper = this.target as LocationServiceChecker
        val client = this.state as PermissionManager
        val appClient = client as AppPermissionManager
        val granted = Permission.LOCATION
        val registered = appClient.getStatus(granted) == 1
        // Status 1 counts as granted, and the permission manager's completion is signalled.
        if (registered) {
            appClient.completion.onComplete()
        }
        var resolved: MutableSet<LocationFeature>? = null
        var needed: MutableSet<LocationFeature>?
        if (!registered) {
            needed = HashSet()
            needed.add(LocationFeature.LOCATION_PERMISSION)
        } else {
            needed = null
        }
        val act = permissionHelper as DeviceLocationStatus
        val enabled = act.isLocationEnabled()
        val context = act.context
        if (!enabled) {
            // Reuses the permission set when it exists, otherwise creates one, so both missing
            // features end up in a single set.
            needed = CollectionUtils.orCreate(needed, SetFactory(0)) as MutableSet<LocationFeature>
            needed.add(LocationFeature.LOCATION_SERVICE)
        }
        if (needed == null) {
            val gpsNeeded = HashSet<LocationFeature>()
            needed = gpsNeeded
            // getProviders(false) lists all providers and getProviders(true) only the enabled
            // ones, so LOCATION_BY_GPS is added only when a gps provider exists but is switched
            // off.
            val hasGps = (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                    .getProviders(false).contains("gps")
            if (hasGps && !(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                            .getProviders(true).contains("gps")) {
                gpsNeeded.add(LocationFeature.LOCATION_BY_GPS)
            }
            // If GPS is fine too, resolved stays null and the method ends with the empty
            // observable.
            if (!gpsNeeded.isEmpty()) {
                resolved = needed
            }
        } else {
            resolved = needed
        }

        if (resolved != null) {
            // Before handleResolution has requested the permission (loaded false), a missing
            // permission whose status is not 4 first yields an info resolution with
            // REQUEST_PERMISSION and no CANCEL.
            if (!loaded && resolved.contains(LocationFeature.LOCATION_PERMISSION) && client.getStatus(Permission.LOCATION) != 4) {
                val infoFeatures = HashSet<LocationFeature>(1)
                infoFeatures.add(LocationFeature.LOCATION_PERMISSION_INFO)
                return Observable.just(buildResolution(infoFeatures, false))
            }
            // The only set skipped here is exactly {LOCATION_PERMISSION} with loaded true. For
            // example, {LOCATION_PERMISSION, LOCATION_SERVICE} still yields a resolution with
            // CANCEL.
            if (resolved.size != 1 || !resolved.contains(LocationFeature.LOCATION_PERMISSION) || !loaded) {
                return Observable.just(buildResolution(resolved, true))
            }
        }
        // Reached when nothing is missing, or when only the permission is missing after it was
        // already requested.
        return com.bumptech.glide.d_2.o(EmptyObservable.INSTANCE)
    }

    fun getCacheFile(): File {
        // Locks on the cache, so a check of the current editor and the file lookup cannot
        // interleave with another thread's edits.
        synchronized(target as DiskCache) {
            val entry = source as CacheEntry
            if (entry.currentEditor !== this) {
                // Only the editor currently registered on the entry may get its file.
                throw IllegalStateException()
            } else {
                // Marks value 0 as written, so it is counted when the edit completes.
                if (!entry.readable) {
                    (state as BooleanArray)[0] = true
                }
                val file = entry.files[0]
                (target as DiskCache).directory.mkdirs()
                return file
            }
        }
    }

    /**
     * Builds the dialog model. The action is REQUEST_PERMISSION for the info set and
     * TURN_ON_LOCATION otherwise, with CANCEL added when enable is true. The text is chosen in
     * priority order: permission, then service off, then inaccurate (GPS).
     */
    fun buildResolution(set: Set<Any>, enable: Boolean): LocationResolution {
        val context = this.source as LocationSettingsNavigator
        val actions = HashSet<ResolutionAction>()

        if (set.contains(LocationFeature.LOCATION_PERMISSION_INFO)) {
            actions.add(ResolutionAction.REQUEST_PERMISSION)
        } else {
            actions.add(ResolutionAction.TURN_ON_LOCATION)
        }
        if (enable) {
            actions.add(ResolutionAction.CANCEL)
        }
        val app = context.app
        val title = when {
            set.contains(LocationFeature.LOCATION_PERMISSION) || set.contains(LocationFeature.LOCATION_PERMISSION_INFO) -> app.getString(R.string.General_LocationWrongPermission_Title_Android)
            set.contains(LocationFeature.LOCATION_SERVICE) -> app.getString(R.string.General_LocationServicesOff_Title)
            else -> app.getString(R.string.General_LocationServicesInaccurate_Title)
        }

        val message = when {
            set.contains(LocationFeature.LOCATION_PERMISSION) || set.contains(LocationFeature.LOCATION_PERMISSION_INFO) ->
                app.getString(R.string.General_LocationWrongPermission_Message_Android)
            set.contains(LocationFeature.LOCATION_SERVICE) -> {
                val offMessage = app.getString(R.string.General_LocationServicesOff_Message)
                val offTip = app.getString(R.string.General_LocationServicesOff_Tip_Android)
                // Joins the message and the tip with a blank line between them.
                text.Strings.concat(offMessage, "\r\n\r\n", offTip)
            }
            else -> app.getString(R.string.General_LocationServicesInaccurate_Message)
        }

        return LocationResolution(title, message, set, actions)
    }

    /**
     * Loads once under the instance lock. A parse failure is logged and null is cached, because
     * loaded is set either way and the store is not read again.
     */
    @Synchronized
    fun getSucceededServerEndpoint(): ServerEndpoint? {
        if (loaded) {
            return this.target as ServerEndpoint?
        }
        val typedKey = (this.state as KeyValueStore).getString("succeededServerEndpoint")
        var succeeded: ServerEndpoint? = null
        if (typedKey != null) {
            try {
                succeeded = EndpointParser.parse(JsonValue(typedKey))
            } catch (e: Exception) {
                (this.source as Logger).error(e)
            }
        }
        this.target = succeeded
        loaded = true
        return succeeded
    }

    /**
     * Carries out the user's choice. TURN_ON_LOCATION opens the app's details screen when the
     * permission is missing, otherwise the location source settings, and shows a toast message if
     * launching fails.
     */
    fun handleResolution(request: ResolutionChoice) {
        val context = this.source as LocationSettingsNavigator
        val type = request.action
        val resolution = request.resolution
        if (type == ResolutionAction.TURN_ON_LOCATION) {
            if (resolution.features.contains(LocationFeature.LOCATION_PERMISSION)) {
                val settingsIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                settingsIntent.addFlags(268435456)

                val app = context.app
                // The package URI makes the details screen open for this app.
                settingsIntent.setData(Uri.fromParts("package", app.packageName, null as String?));
                val errorMessage = app.getString(R.string.General_Toast_FailedOpenAppSettings)
                IntentLauncher.startOrToast(app, settingsIntent, errorMessage)
            } else {
                val settingsIntent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                settingsIntent.addFlags(268435456)
                val app = context.app
                val errorMessage = app.getString(R.string.General_LocationServices_Toast_FailedOpenSettings)
                IntentLauncher.startOrToast(app, settingsIntent, errorMessage)
            }
        } else if (type == ResolutionAction.REQUEST_PERMISSION) {
            // Setting loaded first means the next resolveLocationPermissions call skips the info
            // resolution.
            loaded = true
            (this.state as PermissionManager).request(Permission.LOCATION, null, null, null)
        }
    }

    /**
     * Sends from and to to every tracker through the same callback as nextSequenceNumber, without
     * touching the counter.
     */
    fun notifyRange(from: Long, to: Long) {
        val clients = this.state as Array<Tracker>
        val count = clients.size
        for (i in 0 until count) {
            clients[i].onSequence(from, to)
        }
    }

    /**
     * Stores the button's state in the lazy map. loaded tracks whether any button is enabled, and
     * the foreground and view visibility change only when that answer flips.
     */
    fun updateButtonState(id: ButtonType, enable: Boolean) {
        val activity = this.target as CustomerOrderSummaryActivity
        val layoutElement = source as Lazy<*>
        (layoutElement.value as MutableMap<ButtonType, Boolean>).put(id, enable)
        val enabled = layoutElement.value as Map<ButtonType, Boolean>
        val anyEnabled = !enabled.isEmpty() && enabled.entries.any { it.value }
        if (anyEnabled != loaded) {
            loaded = anyEnabled
            activity.getSummaryView().setForeground(activity.getSummaryView().context.getDrawable(if (loaded) R.drawable.rounded_top_ripple_foreground else R.drawable.rounded_ripple_foreground))
            val v = (state as Lazy<*>).value as View
            v.visibility = if (!loaded) 8 else 0
        }
    }


    /**
     * The first call reads the preference into state. Later calls return the cached value, even
     * when it is null.
     */
    fun getStoredValue(): String? {
        if(!loaded) {
            loaded = true;
            state = (target as PreferenceProvider).getPreferences().getString(source as String, null);
        }
        return state as String?
    }

    /**
     * Writes asynchronously with apply and updates the cache. loaded is left unchanged, so a first
     * getStoredValue afterwards still reads from the preferences.
     */
    fun setStoredValue(value: String?) {
        val editor: SharedPreferences.Editor = (this.target as PreferenceProvider).getPreferences().edit()
        editor.putString(this.source as String, value)
        editor.apply()
        state = value;
    }
}
