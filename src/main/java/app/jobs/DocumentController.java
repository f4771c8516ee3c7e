package app.jobs;

import app.messages.HandlerRegistry;

/** Handles the passenger's documents: the server messages through the registry, for the current user. */
public final class DocumentController {
    public final HandlerRegistry registry;
    public final CurrentUserHolder user;

    public DocumentController(HandlerRegistry registry, CurrentUserHolder user) {
        this.registry = registry;
        this.user = user;
    }
}
