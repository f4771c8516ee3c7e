package bindings;

import app.messages.HandlerRegistry;

/** A binding made over the message handler registry, which it keeps. */
public final class RegistryBinding {
    public final HandlerRegistry registry;

    public RegistryBinding(HandlerRegistry registry) {
        this.registry = registry;
    }
}
