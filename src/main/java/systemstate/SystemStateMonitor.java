package systemstate;

/** Watches a part of the device state (such as the network) for the app. */
public interface SystemStateMonitor {
}
