package devicecheck;

import app.configcache.PreferenceStore;

/**
 * Remembers whether this device is a test device for in-app messages and whether it is a fresh
 * install, in memory and in the preferences ("test_device", "fresh_install"). fetchCount counts the
 * fetches made while the install is fresh.
 */
public final class TestDeviceHelper {
    public final PreferenceStore preferences;
    public boolean isTestDevice;
    public boolean isFreshInstall;
    public int fetchCount;

    public TestDeviceHelper(PreferenceStore preferences) {
        this.preferences = preferences;
        this.isTestDevice = preferences.getBoolean("test_device", false);
        this.isFreshInstall = preferences.getBoolean("fresh_install", true);
    }
}
