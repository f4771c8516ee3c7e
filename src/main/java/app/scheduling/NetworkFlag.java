package app.scheduling;

/**
 * A condition a scheduled upload waits for.
 */
public enum NetworkFlag {
    NETWORK_UNMETERED,
    DEVICE_CHARGING,
    DEVICE_IDLE
}
