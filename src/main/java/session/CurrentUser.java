package session;

import app.messages.HandlerRegistry;

/**
 * The signed-in user's part of a session: made with the session's handler registry, which it keeps (the feedback
 * screen sends its feedback through it). The app feedback's list the server pushes (api.ItemsMessage 3530) goes
 * to its results, which the feedback menu's state holder keeps.
 */
public final class CurrentUser extends app.callbacks.ValidationService {
    public final HandlerRegistry registry;

    public CurrentUser(HandlerRegistry registry) {
        // The menu's state holder (SwitchingProvider 16) reads it as a ValidationService, its results.
        super(0, null, null, false);
        this.registry = registry;
        registry.registerHandler(3530, list -> {
            results.onNext(list);
            return Boolean.TRUE;
        });
    }
}
