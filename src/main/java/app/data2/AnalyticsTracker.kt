/*
 * Routes analytics events to Facebook, Firebase and AppsFlyer, choosing the targets from an
 * integer event type. logEvent2 is the entry point. Type 1 goes to all three: Facebook only when
 * its logger was created, and AppsFlyer only when the shared appsFlyerEnabled flag is on. Type 2
 * goes to Firebase only, and any other type is just written to the debug log. The companion
 * helpers turn the two attribute maps into a Bundle and replace spaces in keys for Firebase.
 */
package app.data2

import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.internal.measurement.h1_2
import com.google.android.gms.internal.measurement.m1_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanviren.taxi.customer.application.PassengerApp
import app.dispatch5.TripNotificationTitles
import fblogging.FacebookLogger
import fbsdk.SdkFlags
import fbstate.FacebookState
import logging.Logger2 as AppLogger
import text.TextChecks

class AnalyticsTracker(val app: PassengerApp) : TripNotificationTitles {

    /**
     * Null when the Facebook SDK flag is off at construction, so Facebook logging stays off for
     * this instance's whole lifetime.
     */
    val eventLogger = if (SdkFlags.enabled.get()) FacebookState(app) else null
    @JvmField
    val firebaseAnalytics = FirebaseAnalytics.getInstance(app)

    fun logEvent2(
        eventType: Int, eventName: String?, eventAttrs: Map<String, String>?,
        eventCAttrs: Map<String, Double>?, price: Double?, currency: String?
    ) {
        // The label is used only in the debug line, and types other than 1, 2 and 3 print as the
        // text null.
        val logEventName = when (eventType) {
            1 -> "BUSINESS"
            2 -> "UX"
            3 -> "API_SERVER_ANALYTICS"
            else -> "null"
        }
        LOG.debug("Log event with type '$logEventName' and name '${eventName}'")

        if (eventType == 1) {
            val eventLogger = eventLogger
            if (eventLogger != null) {
                val logger = eventLogger.logger as FacebookLogger
                val params = toBundle(eventAttrs, eventCAttrs)
                // With a price, the event is sent as a value event, with fb_currency added when
                // the currency passes TextChecks.isNotEmpty; without a price it is sent as a plain
                // event.
                if (price != null) {
                    if (TextChecks.isNotEmpty(currency)) {
                        params.putString("fb_currency", currency)
                    }
                    logger.logValueEvent(eventName, price, params)
                } else {
                    logger.logEvent(params, eventName)
                }
            }

            logFirebaseEvent(eventName, eventAttrs, eventCAttrs, price, currency)

            // Names in TripNotificationTitles.notificationTitles are kept out of AppsFlyer but
            // still reach Facebook and Firebase above.
            if (appsFlyerEnabled && !TripNotificationTitles.notificationTitles.contains(eventName)) {
                val map = HashMap<String, Any?>(eventAttrs!!)
                // Number attributes are added after the string ones, so a key present in both maps
                // keeps its number value.
                map.putAll(eventCAttrs!!)
                if (price != null) {
                    map["af_price"] = price
                    if (TextChecks.isNotEmpty(currency)) {
                        map["af_currency"] = currency
                    }
                }
                AppsFlyerLib.getInstance().logEvent(app, eventName, map)
            }
        } else if (eventType == 2) {
            logFirebaseEvent(eventName, eventAttrs, eventCAttrs, price, currency)
        }
    }

    fun logFirebaseEvent(
        eventName: String?,
        eventAttrs: Map<String, String>?,
        eventCAttrs: Map<String, Double>?,
        price: Double?,
        currency: String?
    ) {
        // Spaces become underscores in the name and in every attribute key, so "ride booked"
        // becomes "ride_booked". Keys such as "a b" and "a_b" collapse to one, and whichever the
        // source map yields last wins.
        val name = eventName?.replace(" ", "_")
        val eventParams = toBundle(
            replaceSpacesInKeys(eventAttrs) as Map<String, String>,
            replaceSpacesInKeys(eventCAttrs) as Map<String, Double>
        )

        // A price is sent under value, and the currency under currency only when it passes
        // TextChecks.isNotEmpty.
        if (price != null) {
            eventParams.putDouble("value", price)
            if (TextChecks.isNotEmpty(currency)) {
                eventParams.putString("currency", currency)
            }
        }

        // Nothing reaches Firebase when the event name is null.
        if (name != null) {
            val client: m1_2 = firebaseAnalytics.a
            client.c(h1_2(client, null, null, name, eventParams, false, true))
        }
    }

    companion object {

        val LOG = AppLogger.forClass(AnalyticsTracker::class.java)
        /**
         * Starts false and is shared by every tracker, so AppsFlyer receives nothing while it
         * stays false.
         */
        var appsFlyerEnabled = false

        fun replaceSpacesInKeys(map: Map<String, *>?): HashMap<String?, Any?> {
            val newMap = HashMap<String?, Any?>()
            map?.forEach { newMap[it.key?.replace(" ", "_")] = it.value }
            return newMap
        }

        fun toBundle(rAttrs: Map<String, String>?, cAttrs: Map<String, Double>?): Bundle {
            val bundle = Bundle()
            // String entries are written first and number entries second, so a key found in both
            // maps ends up holding the Double.
            rAttrs?.forEach { bundle.putString(it.key, it.value) }
            cAttrs?.forEach { bundle.putDouble(it.key, it.value) }
            return bundle
        }
    }
}
