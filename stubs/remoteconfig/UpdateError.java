// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException, which is not served here.
package remoteconfig;

/** Listening for remote settings updates failed. */
public final class UpdateError extends Exception {
    public UpdateError(String message) {
        super(message);
    }

    public UpdateError(String message, Throwable cause) {
        super(message, cause);
    }
}
