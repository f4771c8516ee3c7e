package app.phone.metadata;

import app.inject.ProviderSupplier;

/**
 * Provides one fixed instance, given when it is made.
 */
public final class InstanceProvider implements ProviderSupplier {
    public final Object instance;

    private InstanceProvider(Object instance) {
        this.instance = instance;
    }

    /** A provider of the given instance, which must not be null. */
    public static InstanceProvider of(Object instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new InstanceProvider(instance);
    }

    @Override
    public Object get() {
        return instance;
    }
}
