/*
 * Keeps a PlaceStore filled with places. At construction it reads the cached global places, maps
 * them, filters them through CatalogFunction, saves them into the store, runs a PrefsTask after
 * that save, and subscribes the store to the provider's update subject. getPlaces then replays the
 * store's current places followed by its live updates. The constructor starts both chains itself,
 * so building an instance is enough to begin loading and watching.
 */
package app.tasks;

import com.google.android.gms.internal.measurement.k4_2;

import operators.ObservableSource;
import operators.Transform;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

import app.action.PrefsTask;
import app.api.PlacesSnapshot;
import app.components.AppComponent;
import logging.Logger2;
import app.mapping.PlaceMapper;
import reactive.ActivityObservable;
import reactive.Completable;
import completables.ActionCompletable;
import app.streams.Stream2;
import app.account.sync.SharedPrefs;
import app.places.PlacesRepository;
import app.store.PlaceStore;
import app.sync.SubjectProvider;

public final class PlaceCatalog {

    public final PlaceStore store;
    public final com.google.android.material.datepicker.i_2 cache;

    public int count;

    public PlaceCatalog(PlaceStore store, com.google.android.material.datepicker.i_2 cache, SubjectProvider provider, SharedPrefs mapper) {
        this.store = store;
        this.cache = cache;
        this.count = store.count;
        AppComponent component = (AppComponent) mapper.component;
        k4_2 loader = component.locationService.placesCache;
        PlacesRepository session = (PlacesRepository) loader.d;
        Logger2 logger = session.logger;
        // Read the cached global places once; failures are only logged
        loaded: {
            // The read runs only while loader.b is false. Once a snapshot's places, or null, have
            // been stored in loader.c, b is set true, and a later construction that sees it true
            // skips the read. A failed read is logged and treated as no snapshot.
            if (!loader.b) {
                ArrayList noPlaces = null;
                Exception failure;
                failed: {
                    PlacesSnapshot snapshot;
                    try {
                        // The cache key is the user id followed by _global_places.
                        snapshot = (PlacesSnapshot) session.read(session.userId.toString().concat("_global_places"));
                    } catch (Exception readError) {
                        try {
                            logger.error(readError);
                            snapshot = null;
                        } catch (Exception logError) {
                            failure = logError;
                            break failed;
                        }
                    }
                    try {
                        loader.c = snapshot != null ? snapshot.places : noPlaces;
                        loader.b = true;
                        break loaded;
                    } catch (Exception storeError) {
                        failure = storeError;
                    }
                }
                // Reached only when logging the read error or storing the result threw; that
                // failure is logged, and construction goes on with whatever loader.c holds.
                logger.error(failure);
            }
        }
        // A null loader.c, for example after a failed read, yields an empty source rather than an
        // error.
        Collection existing = (ArrayList) loader.c;
        ActivityObservable observable = ActivityObservable.fromList(existing != null
                ? (List) existing.stream().map(new PlaceMapper(1, mapper, component)).collect(Collectors.toList())
                : Collections.EMPTY_LIST);
        CatalogFunction filter = new CatalogFunction(this, 2);
        ActivityObservable filtered = com.bumptech.glide.d_2.p(new Transform(observable, filter, 3));
        StoreFunction saveFunction = new StoreFunction(this.store, 0);
        Completable save = com.bumptech.glide.d_2.n(new ObservableSource(filtered, saveFunction));
        PrefsTask prefsTask = new PrefsTask(mapper, 4);
        // The PrefsTask is chained after the save of the filtered places.
        save.then(com.bumptech.glide.d_2.n(new ActionCompletable(prefsTask, 2))).start();

        // Watch for changes
        Stream2 subject = provider.getSubject();
        StoreFunction updateFunction = new StoreFunction(store, 1);
        com.bumptech.glide.d_2.n(new ObservableSource(subject, updateFunction)).start();
    }

    public final ActivityObservable getPlaces() {
        PlaceStore current = this.store;
        Stream2 subject = (Stream2) current.updates;
        // Copies the current values so later changes to the store's map do not alter this first
        // emission; the copy keeps the map's insertion order.
        ArrayList list = new ArrayList<>(((LinkedHashMap) current.places).values());
        return ActivityObservable.concat(ActivityObservable.of(list), subject);
    }
}
