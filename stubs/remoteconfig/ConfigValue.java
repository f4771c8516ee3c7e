// Stand-in for FirebaseRemoteConfigValue (com.google.firebase.remoteconfig), which is not served
// here: one value of the remote configuration, read as text.
package remoteconfig;

/** A remote configuration value. */
public interface ConfigValue {
    String asString();
}
