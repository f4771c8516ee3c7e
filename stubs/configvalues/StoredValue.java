// Stand-in for Firebase Remote Config's value type (FirebaseRemoteConfigValue), which is not served here:
// a remote setting's value, read as text.
package configvalues;

/** One remote setting's value. */
public interface StoredValue {

    /** The value as text ("" when the setting has no value). */
    String asString();
}
