/*
 * Provider that resolves its value on each get() from the object it was given. Kind 0 treats that
 * object as a ComponentHolder and returns its HandlerRegistry; any other kind treats it as a
 * GeoCoder and returns its EventHub.
 */
package app.graph;

import app.account.sync.EventHub;

import app.messages.HandlerRegistry;

import app.tasks.ComponentHolder;

import app.inject.ProviderSupplier;

import geocoding.GeoCoder;

import utils.Utils;

public final class LazyProvider implements ProviderSupplier {
    public final int kind;
    public final Object source;

    public LazyProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        // The source's type must match the kind; a mismatch fails with ClassCastException at
        // get(), not at construction.
        switch (this.kind) {
            case 0:
                HandlerRegistry handlerRegistry = (HandlerRegistry) ((ProviderSupplier) ((ComponentHolder) this.source).handlerRegistryProvider).get();
                Utils.requireNonNull(handlerRegistry);
                return handlerRegistry;
            default:
                EventHub eventHub = (EventHub) ((ProviderSupplier) ((GeoCoder) this.source).eventHubProvider).get();
                Utils.requireNonNull(eventHub);
                return eventHub;
        }
    }
}
