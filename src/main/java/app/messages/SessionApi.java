package app.messages;

/**
 * The session's API as screens are given it: the controller that loads and changes orders.
 */
public final class SessionApi {
    public final SessionController controller;

    public SessionApi(SessionController controller) {
        this.controller = controller;
    }
}
