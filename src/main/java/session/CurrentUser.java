package session;

import app.messages.HandlerRegistry;

/** The signed-in user's part of a session: made with the session's handler registry, which it keeps. */
public final class CurrentUser {
    public final HandlerRegistry registry;

    public CurrentUser(HandlerRegistry registry) {
        this.registry = registry;
    }
}
