package app.registration;

import javax.inject.Provider;

import app.activity.ActivityRegistryHolder;

/**
 * Provides the holder of the launcher that the current activity registered with its result registry
 * (the payment launch falls back to the host when that holder has no launcher).
 */
public final class SwitchHolder implements Provider<Object> {

    public final ActivityRegistryHolder holder;

    public SwitchHolder(ActivityRegistryHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        return holder;
    }
}
