package app.module;

import app.messages.HandlerRegistry;

/** The trip rating part of the order stream: the message registry the ratings are sent through. */
public class RatingModule {
    public final HandlerRegistry registry;

    public RatingModule(HandlerRegistry registry) {
        this.registry = registry;
    }
}
