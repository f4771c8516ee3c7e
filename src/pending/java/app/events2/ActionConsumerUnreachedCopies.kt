package app.events2

// Kind branches of ActionConsumer that no code constructs; kept verbatim, out of the build.
// (Kind 6 calls a ConnectionListener.dispatch() that the listener lacks, kind 15 an AnalyticsTracker.setProperty: which
// callback or property store they mean nothing tells.)

import app.transport.ConnectionListener
import app.transport.ConnectionMonitor
import app.data2.AnalyticsTracker
import app.analytics.AnalyticsProvider
import app.tracking.FirebaseAnalyticsService
import com.google.android.gms.internal.measurement.y0_2
import app.util.Strings as StringUtils
import app.platform.PlatformUtils

object ActionConsumerUnreachedCopies {
    fun accept(target: Any?, kind: Int, o1: Any?) {
        when (kind) {
            6 -> {
                target as ConnectionMonitor
                val connectionListener = o1 as ConnectionListener
                // The monitor state is reset before the listener dispatches, so the listener sees
                // the fresh state.
                target.state.reset()
                connectionListener.dispatch()
            }
            15 -> {
                val tracker = target as AnalyticsTracker
                // The tracker gets the full operator name; only names with non-blank text are
                // recorded.
                val operator = PlatformUtils.operatorName(o1 as List<*>)
                if (operator != null && operator.trim().isNotEmpty()) {
                    tracker.setProperty("OPERATOR", operator)
                    val analytics = AnalyticsProvider.current()
                    if (analytics != null) {
                        // Only the measurement call gets the value cut to 36 characters.
                        val value = StringUtils.truncate(36, operator)
                        val firebaseAnalytics = (analytics as FirebaseAnalyticsService).firebaseAnalytics
                        if (firebaseAnalytics != null) {
                            val measurement = firebaseAnalytics.a
                            measurement.c(y0_2(measurement, null, "OPERATOR", value, false))
                        }
                    }
                }
            }
        }
    }
}
