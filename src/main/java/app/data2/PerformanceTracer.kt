/*
 * Manages Firebase Performance tracing through performanceComponent, which is resolved lazily from
 * IndexedProvider(8). Both constructors set it up the same way, and the context argument is not
 * used. startTrace forces the component to exist, then builds a Trace for the given name, starts
 * it and returns it wrapped in a TraceHandle. setPerformanceEnabled updates the component's
 * enabled state and its stored isEnabled flag while holding the component's lock.
 */
package app.data2

import android.util.Log
import core.CoreApp
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.gauges.GaugeManager
import com.lanviren.taxi.customer.application.PassengerApp
import perf.PerfMonitor
import perfconfig.EnabledFlag
import perfstate.AppStates
import perftransport.TraceTransport
import providers.IndexedProvider
import shared.CompositeObject
import app.perf.TraceAdapter as TraceHandle

class PerformanceTracer {

    val performanceComponent: Lazy<Any>

    constructor() {
        performanceComponent = lazy(IndexedProvider(8))
    }

    constructor(context: PassengerApp) {
        performanceComponent = lazy(IndexedProvider(8))
    }

    fun startTrace(name: String): TraceHandle {
        // Initializes the performance component before the trace is created.
        performanceComponent.value as PerfMonitor
        val trace = Trace(
            name,
            TraceTransport.instance,
            CompositeObject(26),
            AppStates.getInstance(),
            GaugeManager.getInstance()
        )
        trace.start()
        return TraceHandle(trace, 1)
    }

    fun setPerformanceEnabled(z: Boolean) {
        val component = performanceComponent.value as PerfMonitor
        // Locking on the component means concurrent calls apply their settings one at a time.
        synchronized(component) {
            // If CoreApp.getInstance throws IllegalStateException, the call returns without
            // changing anything or logging.
            try {
                CoreApp.getInstance()
            } catch (e: IllegalStateException) {
                return
            }
            // A permanently disabled config blocks both the flag write and the field update, and
            // only the permanently disabled message below is logged.
            if (!component.config.isPermanentlyDisabled()) {
                val remoteConfigManager = component.config
                if (!remoteConfigManager.isPermanentlyDisabled()) {
                    EnabledFlag.getInstance()
                    // The stored isEnabled flag is true only when z is true.
                    remoteConfigManager.flags.setBoolean("isEnabled", java.lang.Boolean.TRUE == z)
                }
                component.performanceEnabled = z
                if (java.lang.Boolean.TRUE == z) {
                    val logger = PerfMonitor.logger
                    // Each status message is printed only when the PerfMonitor logger is enabled.
                    if (logger.enabled) {
                        Log.i("FirebasePerformance", "Firebase Performance is Enabled")
                    }
                } else if (java.lang.Boolean.FALSE == component.performanceEnabled) {
                    val logger = PerfMonitor.logger
                    if (logger.enabled) {
                        Log.i("FirebasePerformance", "Firebase Performance is Disabled")
                    }
                }
            } else {
                val logger = PerfMonitor.logger
                if (logger.enabled) {
                    Log.i("FirebasePerformance", "Firebase Performance is permanently disabled")
                }
            }
        }
    }
}
