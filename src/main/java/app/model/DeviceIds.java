package app.model;

/**
 * The ids of this device and installation that are reported as tags: the installation id, the
 * AppsFlyer device id, the advertising id, the OS version and the Firebase app instance id. Any
 * of the strings may be null when that id is not known.
 */
public final class DeviceIds {
    public final Object installationId;
    public final String appsflyerDeviceId;
    public final String advertisingId;
    public final String osVersion;
    public final String firebaseAppInstanceId;

    public DeviceIds(Object installationId, String appsflyerDeviceId, String advertisingId, String osVersion,
            String firebaseAppInstanceId) {
        this.installationId = installationId;
        this.appsflyerDeviceId = appsflyerDeviceId;
        this.advertisingId = advertisingId;
        this.osVersion = osVersion;
        this.firebaseAppInstanceId = firebaseAppInstanceId;
    }
}
