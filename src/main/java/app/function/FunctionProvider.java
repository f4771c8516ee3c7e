package app.function;

import app.di.ServiceProvider;
import app.inject.ProviderSupplier;

/** A provider of the graph built on the location provider's source; both kinds (0 and 1) hand on the source's product. */
public final class FunctionProvider implements ProviderSupplier {
    public final ServiceProvider source;
    public final int kind;

    public FunctionProvider(ServiceProvider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
