// Stand-in for Firebase Remote Config's settings, which is not served here: it holds the values
// that are set.
package remoteconfig;

/** Remote settings client options: the minimum time between fetches, in seconds. */
public final class ConfigSettings {
    public long minimumFetchInterval = 43200L;

    public ConfigSettings() {
    }

    /** A copy of the given settings. */
    public ConfigSettings(ConfigSettings settings) {
        this.minimumFetchInterval = settings.minimumFetchInterval;
    }
}
