package app.tasks;

import app.inject.ProviderSupplier;

/**
 * A binding over two dependencies, a source and the scheduler it runs on; get hands on what the
 * source provides. The kind is kept as given.
 */
public final class PairedProviderFactory implements ProviderSupplier {
    public final ProviderSupplier source;
    public final ProviderSupplier scheduler;
    public final int kind;

    public PairedProviderFactory(ProviderSupplier source, ProviderSupplier scheduler, int kind) {
        this.source = source;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
