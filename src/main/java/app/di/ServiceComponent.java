package app.di;

import app.messages.HandlerRegistry;

/** The part of the dependency graph that the local stores are built from: the message handler registry (with its session). */
public final class ServiceComponent {

    public final HandlerRegistry holder;

    public ServiceComponent(HandlerRegistry holder) {
        this.holder = holder;
    }
}
