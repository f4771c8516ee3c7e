package app.session;

/**
 * The signed-in user's current value and state. KEY is the name the value is stored under in the
 * payment state before update is called.
 */
public final class CurrentUser {
    public static final String KEY = "current_user";

    public volatile String value;
    public volatile Object lastState;
    public volatile int state;

    public final void update(Object state, String value) {
        this.lastState = state;
        this.value = value;
    }

    public final void updateState(int state) {
        this.state = state;
    }
}
