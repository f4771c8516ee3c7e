package app.gateway;

import app.messages.SessionApi;

/** The order screens' way to the server: the session API whose controller loads and changes orders. */
public final class SessionGateway {
    public final SessionApi api;

    public SessionGateway(SessionApi api) {
        this.api = api;
    }
}
