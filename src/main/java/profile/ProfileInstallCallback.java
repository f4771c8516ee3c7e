package profile;

/** Told what the baseline profile installer did. */
public interface ProfileInstallCallback {
    void onProfileCompressed();

    /** resultCode is one of the installer's RESULT_ codes; resultData is its Throwable, if any. */
    void onResultReceived(int resultCode, Object resultData);
}
