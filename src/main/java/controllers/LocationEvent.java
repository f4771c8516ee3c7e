package controllers;

import app.protocol.ProtocolMessage;

/** An outgoing message of a session component, handed to BaseController.send. */
public final class LocationEvent {
    public final ProtocolMessage message;

    public LocationEvent(ProtocolMessage message) {
        this.message = message;
    }
}
