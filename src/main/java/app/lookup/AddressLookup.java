package app.lookup;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

import app.message.Location2;
import app.message.Point2;
import geocoding.AddressResolver;

/**
 * Looks the address of a location up through the address resolver (kind 0), when the reverse
 * geocoder's own answer gave none: the Single gives the first address found as an Optional, or an
 * empty Optional when none is found (AddressFallback then stands in).
 */
public final class AddressLookup implements Supplier<Object> {
    public final AddressResolver resolver;
    public final Location2 location;
    public final int kind;

    public AddressLookup(AddressResolver resolver, Location2 location, int kind) {
        this.resolver = resolver;
        this.location = location;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Function<Object, Object> wrap = Optional::ofNullable;
        return resolver.resolve(new Point2(location.latitude, location.longitude))
                .map(wrap)
                .toSingle(Optional.empty());
    }
}
