package settingsdata;

/** A request for the crash reporter's remote settings, made for one app install. */
public class SettingsRequest {
    /** The install's id, kept once the settings are loaded. */
    public final String instanceId;

    public SettingsRequest(String instanceId) {
        this.instanceId = instanceId;
    }
}
