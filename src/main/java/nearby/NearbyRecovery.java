package nearby;

import java.util.Collections;
import java.util.function.Function;

import app.data2.NearbyPlacesLoader;
import reactive.ActivityObservable;

/**
 * The last recovery of a nearby-places query (kind 2: the retried query failed too): the failure
 * is logged and the query answers no places instead of failing.
 */
public final class NearbyRecovery implements Function<Throwable, Object> {
    public final NearbyPlacesLoader loader;
    public final int kind;

    public NearbyRecovery(NearbyPlacesLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public Object apply(Throwable error) {
        loader.logger.error("Nearby places query failed again", error);
        return ActivityObservable.just(Collections.emptyList());
    }
}
