package app.module;

import app.messages.HandlerRegistry;

// Hands the server message handler registry to the modules that add their handlers to it.
public final class HandlerRegistryAdapter {
    public final HandlerRegistry registry;

    public HandlerRegistryAdapter(HandlerRegistry registry) {
        this.registry = registry;
    }
}
