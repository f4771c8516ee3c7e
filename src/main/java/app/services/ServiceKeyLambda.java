package app.services;

import java.util.function.Function;

/**
 * Gives the key a service is compared by. Kind 25: an enum service's name; any other service is its
 * own key.
 */
public final class ServiceKeyLambda implements Function<Object, Object> {
    public final int kind;

    public ServiceKeyLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object service) {
        return service instanceof Enum ? ((Enum<?>) service).name() : service;
    }
}
