// Stand-in for Firebase Remote Config's real-time update listener, which is not served here.
package remoteconfig;

/** Told when remote settings change on the server, or when listening fails. */
public interface UpdateListener {
    void onConfigUpdate(UpdateInfo configUpdate);

    void onConfigUpdateError(UpdateError error);
}
