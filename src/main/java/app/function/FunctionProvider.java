package app.function;

import app.di.ServiceProvider;
import app.inject.ProviderSupplier;

/**
 * A provider of the graph built on the location provider's source. Kind 0 is the chats' state that the
 * graph's EventPipeline takes lazily (a new ChatStateHolder; the pipeline keeps the one it first gets);
 * kind 1 hands on the source's product.
 */
public final class FunctionProvider implements ProviderSupplier {
    public final ServiceProvider source;
    public final int kind;

    public FunctionProvider(ServiceProvider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 0 ? new ChatStateHolder() : source.get();
    }
}
