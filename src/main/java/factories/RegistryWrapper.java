package factories;

import app.messages.HandlerRegistry;

/** Wraps the handler registry for the services that are built around it (date manager, user service). */
public final class RegistryWrapper {
    public final HandlerRegistry registry;

    public RegistryWrapper(HandlerRegistry registry) {
        this.registry = registry;
    }
}
