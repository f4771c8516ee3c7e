package app.controllers;

import app.messages.HandlerRegistry;
import app.timesync.TimeSyncer;

/** Controls the app's config as the server sends it: the message handler registry and the server time sync. */
public final class ConfigController {
    public final HandlerRegistry registry;
    public final TimeSyncer timeSyncer;

    public ConfigController(HandlerRegistry registry, TimeSyncer timeSyncer) {
        this.registry = registry;
        this.timeSyncer = timeSyncer;
    }
}
