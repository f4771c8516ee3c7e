package app.provider;

import app.inject.ProviderSupplier;

/**
 * A dependency that is one fixed value. INSTANCE is the component's feature source, which this
 * build configures with no value.
 */
public final class ConstantSource implements ProviderSupplier {
    public static final ConstantSource INSTANCE = new ConstantSource(null);

    public final Object value;

    public ConstantSource(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
