package app.connectivity;

import java.util.concurrent.Callable;

/**
 * Hands a saved place's id to the stream built on it (kind 5: the place named by a navigation
 * link); the mapper after it looks the place up. The stream fails when the link named no place.
 */
public final class PlaceLookupCallable implements Callable<Object> {
    public final String placeId;
    public final int kind;

    public PlaceLookupCallable(String placeId, int kind) {
        this.placeId = placeId;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (placeId == null) {
            throw new IllegalArgumentException("No saved place id in the navigation info.");
        }
        return placeId;
    }
}
