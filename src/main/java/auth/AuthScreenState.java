package auth;

/** The sign-in screen's state, told each time the screen comes back to the front. */
public interface AuthScreenState {
    void resume();
}
