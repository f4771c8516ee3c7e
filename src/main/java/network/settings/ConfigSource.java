/*
 * Names the places a setting can come from, each paired with a fixed string key.
 */
package network.settings;

public enum ConfigSource {

    BUILT_IN_V0("built_in_v0"),
    BUILT_IN_V3("built_in_v3"),
    REMOTE_CONFIG("remote_config");


    private ConfigSource(String key) {
        this.key = key;
    }
    public final String key;


}
