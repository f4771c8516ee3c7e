package services;

/** The map provider's geo services: the resolver that turns points into places. */
public final class GeoServices {
    public final Object resolver;

    public GeoServices(Object resolver) {
        this.resolver = resolver;
    }
}
