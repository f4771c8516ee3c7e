// Library code (Stripe/Compose DrawTransform/Firebase measurement/appcompat menu callbacks/CoordinatorLayout insets) that the decompiler copied into
// SessionBridge; no app code reaches it and source can't call the library's internal names, so it stays out of the build (README, left-out files).
package analytics.session

import android.app.ActivityManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import clientinfo.ClientInfo
import drawing.DrawTransform
import graphics.ArgumentChecks
import java.util.Locale
import measurement.ConsentCodes
import measurement.ConsentStatus
import measurement.MeasurementHost
import measurement.SessionManager
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.o0_2
import actionbar.ToolbarItemListener
import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams as CoordinatorParams
import entries.DataEntry
import entries.EntryCollection
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import menu.CascadingPopup
import menu.item.MenuEntry
import menu.MenuInfo
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import model.DataModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import parsers.ModelParsers
import requests.RequestOptions
import viewcompat.DeferredAction
import androidx.core.view.WindowInsetsCompat as InsetsSnapshot

/**
 * Each method casts delegate to the type it works on, so a call only succeeds when delegate is of
 * that type.
 */
class SessionBridgeLibraryCopies {

        @JvmStatic
        fun fromStatusCode(code: String?): SessionBridge {
            // Only a one-character code goes through ConsentCodes.fromChar. Null, empty or longer
            // codes, such as "GG", give UNINITIALIZED.
            val status = if (!TextUtils.isEmpty(code) && code!!.length <= 1) {
                ConsentCodes.fromChar(code[0])
            } else {
                ConsentStatus.UNINITIALIZED
            }
            return SessionBridge(status)
        }
    /**
     * Nests app and device details under short keys. The muid, sid and guid fall back to "" when
     * fraudData or the field is null. The account entry exists only for a non-null accountId and
     * is merged into the device map by +.
     */
    fun buildRequestParams(fraudData: FraudDetectionData?): RequestPayload {
        val client = delegate as ClientInfo
        val appInfo = mapOf(
            "c" to mapOf("v" to Locale.getDefault().toString()),
            "d" to mapOf("v" to client.appName as String),
            "f" to mapOf("v" to client.appVersion as String),
            "g" to mapOf("v" to client.appBuild as String)
        )
        val deviceInfo = mapOf(
            "d" to (fraudData?.muid ?: ""),
            "e" to (fraudData?.sid ?: ""),
            "k" to client.clientKey as String,
            "o" to Build.VERSION.RELEASE,
            "p" to Build.VERSION.SDK_INT,
            "q" to Build.MANUFACTURER,
            "r" to Build.BRAND,
            "s" to Build.MODEL,
            "t" to Build.TAGS
        )
        val accountId = client.accountId as String?
        val accountInfo = if (accountId != null) mapOf("l" to accountId) else emptyMap()
        val params = mapOf(
            "v2" to 1,
            "tag" to "21.29.2",
            "src" to "android-sdk",
            "a" to appInfo,
            "b" to deviceInfo + accountInfo
        )
        return RequestPayload(fraudData?.guid ?: "", params)
    }

    // Shrinks the packed size by the given insets and moves the origin to the top-left inset.
    fun adjustBounds(left: Float, top: Float, right: Float, bottom: Float) {
        val transform = delegate as DrawTransform
        val canvas = transform.canvas()
        // The packed size holds the width's raw float bits in the high 32 bits and the height's in
        // the low 32. For example, 100x50 with insets 10/5/10/5 becomes 80x40.
        val width = Float.fromBits((transform.size() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((transform.size() and 0xffffffffL).toInt()) - (bottom + top)
        val size = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        // A negative width or height, which happens when the insets exceed the area, and also NaN,
        // reach ArgumentChecks.fail before the size is stored.
        if (!(Float.fromBits((size shr 32).toInt()) >= 0f && Float.fromBits((size and 0xffffffffL).toInt()) >= 0f)) {
            ArgumentChecks.fail("Width and height must be greater than or equal to zero")
        }
        transform.setSize(size)
        // The translation comes after the resize, so later drawing starts at the top-left inset.
        canvas.translate(left, top)
    }

    // Scales about the pivot packed into the two halves of `pivot`.
    fun translateBy(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (delegate as DrawTransform).canvas()
        val pivotXBits = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(pivotXBits)
        val pivotYBits = (pivot and 0xffffffffL).toInt()
        // Moving to the pivot, scaling and moving back scales about the pivot rather than the
        // origin. With pivot (50,20) and scale 2, the point (50,20) stays put.
        canvas.translate(pivotX, Float.fromBits(pivotYBits))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-Float.fromBits(pivotXBits), -Float.fromBits(pivotYBits))
    }


    fun moveBy(x: Float, y: Float) {
        (delegate as DrawTransform).canvas().translate(x, y)
    }

    // Marks the session as ended once it has timed out, and starts a new one if the app is in the foreground.
    fun checkForegroundState() {
        // Checks the timeout against the current wall time. A new session starts only when the
        // process reports foreground importance. Otherwise the session just stays marked as ended.
        val manager = delegate as SessionManager
        manager.checkOnWorkerThread()
        val host = manager.host as MeasurementHost
        val preferences = host.preferences
        MeasurementHost.ensureInitialized(preferences)
        if (preferences.isSessionTimedOut(System.currentTimeMillis())) {
            val currentPreferences = host.preferences
            MeasurementHost.ensureInitialized(currentPreferences)
            currentPreferences.sessionEnded.set(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                val logger = host.logger
                MeasurementHost.ensureLoggerReady(logger)
                logger.sessionLog.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * On timeout the session is marked ended and the tracker is told. The activity time is stored
     * in every case, and a session starts whenever the ended flag is set, whether by this call or
     * an earlier one.
     */
    fun updateSession(time: Long) {
        val manager = delegate as SessionManager
        manager.checkOnWorkerThread()
        manager.ensureStarted()
        val host = manager.host as MeasurementHost
        val preferences = host.preferences
        MeasurementHost.ensureInitialized(preferences)
        if (preferences.isSessionTimedOut(time)) {
            MeasurementHost.ensureInitialized(preferences)
            preferences.sessionEnded.set(true)
            host.analyticsTracker().onSessionTimeout()
        }
        MeasurementHost.ensureInitialized(preferences)
        preferences.lastActivityTime.set(time)
        if (preferences.sessionEnded.get()) {
            startSession(time)
        }
    }

    /**
     * Does nothing while the host is disabled. For example, time 65432 gives session id 65. That
     * id is written as a user property and to preferences, the ended flag is cleared, and an "_s"
     * event carries it. The "_ssr" event follows only for non-empty rollouts.
     */
    fun startSession(time: Long) {
        val manager = delegate as SessionManager
        manager.checkOnWorkerThread()
        val host = manager.host as MeasurementHost
        if (host.isEnabled()) {
            val preferences = host.preferences
            MeasurementHost.ensureInitialized(preferences)
            preferences.lastActivityTime.set(time)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val logger = host.logger
            MeasurementHost.ensureLoggerReady(logger)
            logger.sessionLog.logValue(elapsedRealtime, "Session started, time")
            // The session id is the start time in seconds.
            val sessionId = time / 1000L
            val eventLogger = host.eventLogger
            MeasurementHost.ensureComponentReady(eventLogger)
            eventLogger.setUserProperty(time, sessionId, "auto", "_sid")
            MeasurementHost.ensureInitialized(preferences)
            preferences.sessionId.set(sessionId)
            preferences.sessionEnded.set(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            MeasurementHost.ensureComponentReady(eventLogger)
            eventLogger.logEventAt(time, bundle, "auto", "_s")
            val rollouts = preferences.featureRollouts.get()
            if (!TextUtils.isEmpty(rollouts)) {
                val rolloutBundle = Bundle()
                rolloutBundle.putString("_ffr", rollouts)
                MeasurementHost.ensureComponentReady(eventLogger)
                eventLogger.logEventAt(time, rolloutBundle, "auto", "_ssr")
            }
        }
    }

    /**
     * The menu is the token scheduleNext posts under, so this drops only that menu's pending
     * action.
     */
    override fun cancelPendingCallbacks(menu: MenuModel, item: MenuItem) {
        (delegate as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    // Runs the hover action after a short delay, tagged with the menu so it can be cancelled.
    override fun scheduleNext(menu: MenuModel, item: MenuEntry) {
        val popup = delegate as CascadingPopup
        val handler = popup.handler
        // A null token clears every pending callback, so only one hover action is ever waiting.
        handler.removeCallbacksAndMessages(null)
        val menus = popup.showingMenus
        val size = menus.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (menus[index] as MenuInfo).menu) {
                break
            }
            index++
        }
        // A menu missing from showingMenus posts nothing.
        if (index == -1) {
            return
        }
        index++
        val next = if (index < menus.size) menus[index] as MenuInfo else null
        handler.postAtTime(DeferredAction(this, next, item, menu, 2, false), menu, SystemClock.uptimeMillis() + 200L)
    }

    @Throws(JSONException::class)
    override fun parseDataArray(json: JSONObject): DataModel {
        // A missing "data" array gives an empty collection. Entries that parseEntry returns null
        // for are skipped, and a non-object element throws JSONException.
        val jsonArray = json.optJSONArray("data") ?: JSONArray()
        val list = ArrayList<DataEntry>()
        for (i in 0 until jsonArray.length()) {
            val entry = ModelParsers.parseEntry(jsonArray.getJSONObject(i))
            if (entry != null) {
                list.add(entry)
            }
        }
        return EntryCollection(delegate as RequestOptions, list)
    }

    /**
     * Returns false when A0 is null. Providers are asked in list order and the first whose a.p()
     * is true ends the search. Otherwise the window callback of I0's action bar decides, with
     * feature id 0, and a null I0 gives false.
     */
    override fun dispatchMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val listener = (delegate as ActionMenuView).A0
        if (listener != null) {
            val toolbar = (listener as SessionBridge).delegate as Toolbar
            var handled = false
            for (provider in toolbar.G0.menuProviders as CopyOnWriteArrayList<*>) {
                if ((provider as o0_2).a.p()) {
                    handled = true
                    break
                }
            }
            if (!handled) {
                val toolbarListener = toolbar.I0
                handled = if (toolbarListener != null) {
                    (toolbarListener as ToolbarItemListener).actionBar.windowCallback.onMenuItemSelected(0, item)
                } else {
                    false
                }
            }
            return handled
        }
        return false
    }

    override fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val impl = insets.impl
        val layout = delegate as CoordinatorLayout
        // Equal insets leave the layout untouched. New ones are stored, and p0 turns on when the
        // top system inset is positive. The view draws if p0 is on or it has a background.
        if (!Objects.equals(layout.o0, insets)) {
            layout.o0 = insets
            val drawStatusBarBackground = insets.systemWindowInsetTop() > 0
            layout.p0 = drawStatusBarBackground
            layout.setWillNotDraw(!drawStatusBarBackground && layout.background == null)
            if (!impl.isConsumed()) {
                for (i in 0 until layout.childCount) {
                    val child = layout.getChildAt(i)
                    if (child.fitsSystemWindows && (child.layoutParams as CoordinatorParams).behavior != null && impl.isConsumed()) {
                        break
                    }
                }
            }
            layout.requestLayout()
        }
        // The insets are returned unchanged, so the caller still sees them unconsumed.
        return insets
    }


    /**
     * Nothing happens when v0 is null.
     */
    override fun notifyMenuChanged(menu: MenuModel) {
        (delegate as ActionMenuView).v0?.notifyMenuChanged(menu)
    }
}
