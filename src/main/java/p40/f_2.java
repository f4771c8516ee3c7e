package p40;

import app.inject.ProviderSupplier;

// A provider of one dependency of the component graph.
public interface f_2 extends ProviderSupplier {
    @Override
    Object get();
}
