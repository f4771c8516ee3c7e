// Stand-in for the Firebase SDK's app instance (FirebaseApp), which is not served here: it holds
// the app's name ("[DEFAULT]" for the default app) and is never deleted, so it is always active.
package apps;

public final class AppInstance {
    public final String name;

    public AppInstance(String name) {
        this.name = name;
    }

    /** Would fail for a deleted app; a stand-in app is never deleted. */
    public void ensureActive() {
    }

    /** The key that this app's stored values are kept under. */
    public String storageKey() {
        return name;
    }
}
