/*
 * Implements several unrelated callback interfaces on one object, and each method casts the single
 * `delegate` field to the type it works on: a RecyclerView layout manager, an event logger, an
 * upload service, analytics events, a pending-result holder, preferences or a waypoint factory. If
 * the delegate has the wrong type for the method called, that call fails on its cast. The class
 * also turns saved places into a JSON array and back. Reading needs a WaypointFactory delegate to
 * rebuild each waypoint.
 */
package analytics.session

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView


import cache.BoundedCache


import app.places.suggest.PlaceCategory


import codec.WaypointCodec



import emitter.StreamEmitter


import app.places.suggest.PlaceCategory as CategoryKind
import app.places.suggest.CategoryTag as FixedCategory
import app.places.suggest.RecentTag as RecentCategory
import app.places.suggest.SavedPlace


import inapp.AnalyticsEvents

import java.io.IOException

import jsonlite.JsonFormatException
import jsonlite.JsonList
import jsonlite.JsonMap

import listeners.SwitchListener

import app.logging.Logging

import measurement.ErrorReporter
import measurement.EventLogger
import measurement.NetworkCallback
import measurement.UploadService






import pending.PendingResult
import pending.ResultValue
import pending.Waiter

import prefs.AppPreferences

import recycler.BoundsCallback
import androidx.recyclerview.widget.RecyclerView.LayoutParams as ChildLayoutParams


import stream.StreamSource


import app.message.Waypoint
import waypoints.WaypointFactory


// Shared callback object; each role casts `delegate` to the instance it works on.
class SessionBridge(@JvmField var delegate: Any?) :
    BoundsCallback,
    NetworkCallback,
    ErrorReporter,
    StreamSource {

    /**
     * Kind 22 makes a BoundedCache of capacity 50 the delegate. Any other kind makes a
     * WaypointFactory the delegate, and that is the type deserializeEntries casts to.
     */
    constructor(kind: Int) : this(
        when (kind) {
            22 -> BoundedCache<Any?, Any?>(50)
            else -> WaypointFactory()
        }
    )

    /**
     * Leaves delegate null, so every role method fails on its cast until delegate is assigned.
     */
    constructor() : this(null)

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        @Suppress("UNCHECKED_CAST")
        fun serializeEntries(collection: Collection<*>): String {
            val array = JsonList()
            for (entry in collection as Collection<SavedPlace>) {
                val obj = JsonMap()
                obj.putValue(entry.placeId, "id")
                obj.putBoolean("recent", entry.tag is RecentCategory)
                obj.putValue(entry.customLabel, "name")
                obj.putValue(entry.tag.key, "type")
                obj.putValue(entry.timestamp, "timestamp")
                obj.putValue(entry.rank, "priority_index")
                // The waypoint is stored as a nested value that WaypointCodec produces, and
                // deserializeEntries decodes it back from the "waypoint" key.
                obj.putValue(WaypointCodec.encodeWaypoint(entry.place), "waypoint")
                array.add(obj)
            }
            return array.toString()
        }
    }

    override fun logError(eventName: String?, message: String?, params: Bundle) {
        val logger = delegate as EventLogger
        // Only a null or empty eventName is accepted; any non-empty name throws
        // IllegalStateException before anything is logged.
        if (!TextUtils.isEmpty(eventName)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        // Passes the params under "auto" and "_err", stamped with the current wall-clock time.
        logger.logEvent("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    override fun handleResponse(name: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
        (delegate as UploadService).handleUploadResult(name, status, error, body, headers)
    }

    override fun getTopWithMargin(view: View): Int =
        (view.layoutParams as ChildLayoutParams).run { (delegate as RecyclerView.LayoutManager).getDecoratedTop(view) - topMargin }

    override fun subscribeToAnalytics(emitter: StreamEmitter) {
        Logging.debug("Subscribing to analytics events.")
        val events = delegate as AnalyticsEvents
        val connector = events.connector
        val listener = SwitchListener(8)
        listener.target = emitter
        // Keeps the handle returned for the "fiam" registration on the events object, with the
        // listener forwarding to the given emitter.
        events.listenerHandle = connector.register("fiam", listener)
    }

    override fun getContentTop(): Int = (delegate as RecyclerView.LayoutManager).paddingTop

    @Throws(IOException::class, JsonFormatException::class)
    fun deserializeEntries(json: String): ArrayList<SavedPlace> {
        val array = JsonList(json)
        val items = array.items
        val list = ArrayList<SavedPlace>(items.size)
        for (i in 0 until items.size) {
            val obj = array.getObject(i)
            val id = obj.getInt("id")
            val recent = obj.getBoolean("recent")
            // A missing name defaults to an empty string before decoding.
            val name = WaypointCodec.decodeString(obj.getString("name", ""))
            val timestamp = obj.getLong("timestamp")
            val type = WaypointCodec.decodeString(obj.getString("type", null))
            var category: app.tags.Tag?
            if ("recent" != type) {
                category = null
                for (kind in CategoryKind.values()) {
                    if (kind.key.equals(type, ignoreCase = true)) {
                        category = FixedCategory(kind)
                        break
                    }
                }
            } else {
                category = RecentCategory()
            }
            if (category == null) {
                category = if (recent) RecentCategory() else FixedCategory(CategoryKind.FAVOURITE)
            }
            // Requires the delegate to be a WaypointFactory; the constructor taking any kind other
            // than 22 sets one up.
            val waypoint = WaypointCodec.decodeWaypoint(obj.getMap("waypoint"), delegate as WaypointFactory) as Waypoint
            // Recent entries are built without the name and the resolved category.
            val entry = if (recent) {
                SavedPlace(id, waypoint, timestamp)
            } else {
                SavedPlace(id, waypoint, name, category, timestamp)
            }
            // priority_index is optional; when it is absent, the entry keeps whatever rank
            // SavedPlace gave it.
            if (obj.values.containsKey("priority_index")) {
                entry.rank = obj.getInt("priority_index")
            }
            list.add(entry)
        }
        return list
    }

    /**
     * Height minus bottom padding, so 800 and 16 give 784.
     */
    override fun getBottomBoundary(): Int = (delegate as RecyclerView.LayoutManager).run { height - paddingBottom }

    fun resetCallback(value: ResultValue) {
        val holder = delegate as PendingResult
        // The result is stored before any waiter is notified, so each waiter can already see it
        // when it wakes.
        holder.result = value
        val iterator = holder.waiters.iterator()
        while (iterator.hasNext()) {
            (iterator.next() as Waiter).notifyReady()
        }
        // Waiters are cleared and the task dropped only after every waiter has been notified.
        holder.waiters.clear()
        holder.task = null
    }

    /**
     * getChildAt returns null for an index with no child, and the !! turns that into a
     * NullPointerException.
     */
    override fun getChildViewAt(index: Int): View = (delegate as RecyclerView.LayoutManager).getChildAt(index)!!

    fun saveBooleanPreference(key: String, value: Boolean) {
        val preferences = delegate as AppPreferences
        // checkReady runs before the application is cast and the preferences are opened.
        preferences.checkReady()
        val editor = (preferences.application as Application)
            .getSharedPreferences("com.google.firebase.inappmessaging", 0).edit()
        editor.putBoolean(key, value)
        // apply() commits the write asynchronously and does not report whether it succeeded.
        editor.apply()
    }

    override fun getBottomWithMargin(view: View): Int =
        (view.layoutParams as ChildLayoutParams).run { (delegate as RecyclerView.LayoutManager).getDecoratedBottom(view) + bottomMargin }

}
