// Stand-in for the Firebase Performance SDK's app-state monitor, which is not served here: one
// shared instance that traces are handed; it tracks nothing and reports nothing.
package perfstate;

public final class AppStates {
    private static final AppStates INSTANCE = new AppStates();

    private AppStates() {
    }

    public static AppStates getInstance() {
        return INSTANCE;
    }
}
