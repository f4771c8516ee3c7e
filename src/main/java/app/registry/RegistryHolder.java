package app.registry;

import app.messages.HandlerRegistry;

/** Holds the handler registry whose client keeps and saves the user's settings. */
public final class RegistryHolder {
    public final HandlerRegistry registry;

    public RegistryHolder(HandlerRegistry registry) {
        this.registry = registry;
    }
}
