package app.client;

import app.messages.HandlerRegistry;

/** The order stream's client over the session: an order's live updates arrive on the handler registry's session. */
public final class SessionOrderStreamClient implements OrderStreamClient {
    public final HandlerRegistry handlers;

    public SessionOrderStreamClient(HandlerRegistry handlers) {
        this.handlers = handlers;
    }
}
