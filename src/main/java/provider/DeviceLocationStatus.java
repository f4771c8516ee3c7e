package provider;

import android.content.Context;

import systemstate.SystemStateMonitor;

/** Tells whether the device's location service is switched on; the app's NetworkMonitor is one. */
public interface DeviceLocationStatus extends SystemStateMonitor {
    Context getContext();

    /** False when location is off in the system settings. */
    boolean isLocationEnabled();
}
