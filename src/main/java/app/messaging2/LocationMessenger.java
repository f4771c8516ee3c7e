package app.messaging2;

import app.messages.SessionController;

/** Asks the server about places and addresses through the session's connection. */
public final class LocationMessenger {
    public final SessionController session;

    public LocationMessenger(SessionController session) {
        this.session = session;
    }
}
