/*
 * Reverse-geocodes a coordinate into a PlaceAddress stream, in one of two modes fixed by the
 * constructor. Mode 0 queries the Android platform Geocoder, converts the first result through
 * MultiTypeCallback kind 0 and then moves the work across two schedulers. Mode 1 answers from a
 * bounded in-memory cache keyed by location, and falls back to a deferred backend call when the
 * cache has no usable entry.
 */
package app.data2;

import android.location.Geocoder;

import com.lanviren.taxi.customer.application.PassengerApp;

import java.util.Objects;

import app.support.MultiTypeHolder;
import dispatch.DispatchingSupplier;
import executors.ExecutorScheduler;
import app.message.Point2;
import geo.PlaceAddress;
import geocoding.GeocoderBackend;
import geocoding.LocationKey;
import geocoding.ReverseGeocoder;
import inapp.CommonPredicate;
import loaders.DeferredCall;
import logging.Logger2;
import cache.BoundedCache;
import maybeops.CallableMaybe;
import maybeops.MappedMaybe;
import maybeops.MaybeWrapper;
import maybeops.ScheduledMaybe;
import reactive.Observable;
import reactive.Clock;
import schedulers.SchedulerRegistry;
import threading.AppSchedulers;
import transforms.IndexedTransform;

public final class AddressGeocoder implements ReverseGeocoder {
    public final int mode;
    /**
     * Holds a Logger2 in mode 0, which MultiTypeCallback kind 0 reads to log failures, and a
     * MultiTypeHolder in mode 1, so every cast of this field must follow the mode.
     */
    public final Object cache;
    public final Object geocoder;

    public AddressGeocoder(PassengerApp passengerApp) {
        this.mode = 0;
        this.cache = Logger2.forClass(AddressGeocoder.class);
        this.geocoder = new Geocoder(passengerApp);
    }

    public AddressGeocoder(GeocoderBackend backend) {
        this.mode = 1;
        this.cache = new MultiTypeHolder(50, 15);
        this.geocoder = backend;
    }

    @Override
    public final Observable geocodeLocation(Point2 coordinates) {
        switch (this.mode) {
            case 0: {
                Observable result;
                // Devices without a platform geocoder get an error stream instead of a lookup that
                // could not run.
                if (Geocoder.isPresent()) {
                    DispatchingSupplier lookup = new DispatchingSupplier(21, this, coordinates);
                    Observable addresses = com.bumptech.glide.d_2.o(new CallableMaybe(lookup, 1));
                    // Kind 0 throws when the platform returns a null or empty list, so a
                    // coordinate with no match ends this chain in error rather than empty; the
                    // BACKGROUND scheduler is applied before SHARED.
                    MultiTypeCallback toAddress = new MultiTypeCallback(this, 0);
                    Observable mapped = com.bumptech.glide.d_2.o(new MappedMaybe(addresses, toAddress, 1));
                    IndexedTransform transform = new IndexedTransform(3);
                    Observable transformed = com.bumptech.glide.d_2.o(new MappedMaybe(mapped, transform, 2));
                    ExecutorScheduler background = AppSchedulers.BACKGROUND;
                    Objects.requireNonNull(background, "scheduler is null");
                    Observable subscribed = com.bumptech.glide.d_2.o(new ScheduledMaybe(transformed, background, 0));
                    Observable wrapped = com.bumptech.glide.d_2.o(new MaybeWrapper(subscribed));
                    Clock shared = SchedulerRegistry.SHARED;
                    Objects.requireNonNull(shared, "scheduler is null");
                    result = com.bumptech.glide.d_2.o(new ScheduledMaybe(wrapped, shared, 1));
                } else {
                    result = Observable.error(new Exception("No android platform geocoder present."));
                }
                return result;
            }
            default: {
                LocationKey key = new LocationKey(coordinates);
                // A cached address is used only if it passes CommonPredicate(12); a miss or a
                // rejected entry falls through to switchIfEmpty and the deferred fetch, which
                // receives the same LocationKey.
                Observable cached = Observable.ofNullable((PlaceAddress) ((BoundedCache) ((MultiTypeHolder) this.cache).entries).get(key))
                        .filter(new CommonPredicate(12));
                DeferredCall fetch = new DeferredCall(this, coordinates, key, 7);
                return cached.switchIfEmpty(com.bumptech.glide.d_2.o(new CallableMaybe(fetch, 1)));
            }
        }
    }
}
