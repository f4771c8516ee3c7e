/*
 * Holds the state shared by counter requests. cachedSession and loaded let RequestProvider reuse
 * one completion, and counts keeps a per-Address2 count that requests add one to. The constructor
 * registers an OrderMapper for message 963 on the bus.
 */
package app.account.sync;

import java.util.HashMap;

import app.mapper.MultiMapper;
import app.messages.HandlerRegistry;
import app.messaging.OrderMapper;

import app.reactive.subjects.CompletionSubject;
import app.streams.Stream2;

public final class StateHolder {
    public CompletionSubject cachedSession;
    public final Stream2 listeners;
    public final HashMap counts;
    public boolean loaded;
    public final HandlerRegistry bus;
    public final EventHub hub;

    public StateHolder(HandlerRegistry handlerRegistry, EventHub eventHub) {
        this.listeners = new Stream2();
        this.cachedSession = null;
        this.counts = new HashMap();
        this.loaded = false;
        this.bus = handlerRegistry;
        this.hub = eventHub;
        handlerRegistry.registerHandler(963, new OrderMapper(2, this, new MultiMapper(1)));
    }
}
