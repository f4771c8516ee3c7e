package webview;

/** The state of the authentication web page: whether it has completed. */
public final class AuthPageState {
    public boolean completed;
}
