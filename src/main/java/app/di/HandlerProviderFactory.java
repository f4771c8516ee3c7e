package app.di;

import app.inject.ProviderSupplier;
import app.processor.Processor;

/**
 * A module binding over the processor's provider (the service component's kind 0): kind 1 gives the
 * session's message registry; other kinds give nothing. The module is kept as given.
 */
public final class HandlerProviderFactory implements ProviderSupplier {
    public final Object module;
    public final ProviderSupplier source;
    public final int kind;

    public HandlerProviderFactory(Object module, ProviderSupplier source, int kind) {
        this.module = module;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 1) {
            return ((Processor) source.get()).locationService.handlerRegistry;
        }
        return null;
    }
}
