package app.cache;

import app.messages.HandlerRegistry;

/** A cache kept for the session's message handlers: it holds the registry it serves. */
public final class CacheHolder {
    public final HandlerRegistry registry;

    public CacheHolder(HandlerRegistry registry) {
        this.registry = registry;
    }
}
