package factories;

import app.messages.HandlerRegistry;

/** A view of the message handler registry, made fresh for each caller. */
public final class RegistryView {
    public final HandlerRegistry registry;

    public RegistryView(HandlerRegistry registry) {
        this.registry = registry;
    }
}
