package app.location;

import app.functions.Observer;
import app.message.Point2;
import cache.BoundedCache;
import geocoding.GeocoderBackend;
import geocoding.LocationKey;
import geocoding.ReverseGeocoder;
import reactive.Observable;
import x50.Disposable;

/**
 * Looks up the address at a point: first in its cache of recent answers (the last 50 points), then
 * through the primary fetcher, and through the fallback when the primary finds nothing. Answers are
 * kept in the cache.
 */
public final class CachingFetcher implements LocationFetcher, ReverseGeocoder, GeocoderBackend {
    public final LocationFetcher primary;
    public final LocationFetcher fallback;
    private final BoundedCache<LocationKey, Object> cache = new BoundedCache<>(50);
    /** Whether the primary (platform) fetcher may be asked; set from the profile's geo-service permissions. */
    public volatile boolean useDelegate;

    public CachingFetcher(LocationFetcher primary, LocationFetcher fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public Observable geocodeLocation(Point2 coordinates) {
        return fetch(coordinates);
    }

    @Override
    public Observable fetch(Point2 point) {
        LocationKey key = new LocationKey(point);
        Object cached = cache.get(key);
        if (cached != null) {
            return Observable.ofNullable(cached);
        }
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                if (useDelegate) {
                    subscribeTo(primary, point, key, observer, true);
                } else {
                    subscribeTo(fallback, point, key, observer, true);
                }
            }
        };
    }

    /** Relays the fetcher's answer, keeping it; an empty answer moves on to the fallback once. */
    private void subscribeTo(LocationFetcher fetcher, Point2 point, LocationKey key, Observer observer, boolean first) {
        Observable.wrap(fetcher.fetch(point)).subscribe(new Observer() {
            private boolean found;

            @Override
            public void onSubscribe(Disposable disposable) {
                if (first) {
                    observer.onSubscribe(disposable);
                }
            }

            @Override
            public void onNext(Object value) {
                found = true;
                if (value != null) {
                    cache.put(key, value);
                }
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                if (!found && first && fetcher != fallback && fallback != null) {
                    subscribeTo(fallback, point, key, observer, false);
                } else {
                    observer.onComplete();
                }
            }
        });
    }
}
