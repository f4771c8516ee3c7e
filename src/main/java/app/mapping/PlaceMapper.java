package app.mapping;

import java.util.function.Function;

/**
 * Maps one cached place on its way into the place store, picked by kind (1: a global place read
 * back from the cache, handed on as it is). It keeps the prefs and component it was made with.
 */
public final class PlaceMapper implements Function<Object, Object> {
    public final int kind;
    public final Object mapper;
    public final Object component;

    public PlaceMapper(int kind, Object mapper, Object component) {
        this.kind = kind;
        this.mapper = mapper;
        this.component = component;
    }

    @Override
    public Object apply(Object place) {
        return place;
    }
}
