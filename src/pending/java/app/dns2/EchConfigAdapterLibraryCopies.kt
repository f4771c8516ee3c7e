// Library code (Play services' listener notifier, with its location and analytics internals) that the decompiler copied
// into EchConfigAdapter; no app code reaches it and source can't call the library's internal names, so it stays out of
// the build (README, left-out files). The class also listed com.google.android.gms.common.api.internal.l<LocationListenerHolder>
// among its supertypes for this function.
package app.dns2

import android.location.Location
import com.google.android.gms.common.api.internal.k
import com.google.android.gms.common.api.internal.m_2
import com.google.android.gms.internal.measurement.h1_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanviren.taxi.customer.application.PassengerApp
import mapping.LocationMapper
import location.LocationListenerHolder

object EchConfigAdapterLibraryCopies {
    val kind: Int = 0
    val delegate: Any? = null

    fun c(listener: LocationListenerHolder) {
        when (kind) {
            4 -> {
                val locationResult = delegate as LocationResult
                val tracker = listener.tracker
                for (location in locationResult.a_3 as List<Location>) {
                    val detector = tracker.fakeLocationDetector
                    val geoLocation = LocationMapper.fromLocation(location)
                    val maskedLocations = detector.maskedLocations
                    // coordinates once reported by a mock provider mark later fixes at the same spot as fake
                    if (geoLocation.mocked) {
                        // Matching uses the exact latitude/longitude pair, so a real fix slightly
                        // off a recorded spot is not marked.
                        maskedLocations.add(Pair(geoLocation.latitude, geoLocation.longitude))
                    } else if (maskedLocations.contains(Pair(geoLocation.latitude, geoLocation.longitude))) {
                        geoLocation.mocked = true
                        val app = detector.app as PassengerApp
                        // Analytics errors are swallowed so the location below is still delivered.
                        try {
                            val analytics = FirebaseAnalytics.getInstance(app).a
                            analytics.c(
                                h1_2(analytics, null, null, "Android_DEV_Masked_Fake_Location_Found", null, false, true)
                            )
                        } catch (e: Throwable) {
                        }
                    }
                    // Every location reaches the callback in list order, mocked or not.
                    tracker.callback.onLocation(geoLocation)
                }
            }
            else -> {
                val state = (delegate as zb.g_2).b
                // The flag is cleared and the key read under the lock on state. The call on the
                // key runs outside the lock, and only when a key was present.
                val key = synchronized(state) {
                    state.b = false
                    (state.c as m_2<*>).b as k?
                }
                if (key != null) {
                    (state.d as zb.a_2).c(key, 2441)
                }
            }
        }
    }

}
