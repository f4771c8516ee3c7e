/*
 * Callback with three behaviours on one PlaceCatalog, chosen by kind. Kind 0 takes a Waypoint and
 * searches the store's places for an entry with the same marker state. A match is re-stamped
 * through kind 1; otherwise a freshly built SavedPlace is used. Either result is then saved
 * through EntryMapper kind 0. Kind 1 only stamps the current time on a SavedPlace. Any other kind
 * turns a PlaceResult into a new SavedPlace. Kind 0 and the default kind both draw new ids by
 * incrementing the catalog's shared count.
 */
package app.tasks;

import app.api.PlaceResult;
import app.message.Waypoint;
import app.places.suggest.RecentTag;
import app.places.suggest.SavedPlace;
import app.store.PlaceStore;
import app.util3.GeoUtils;
import app.completable.CompletableOp;
import functions.Callback;
import java.util.Iterator;
import java.util.LinkedHashMap;
import app.sources.ImageSource;
import maybe.ObservableMap;
import reactive.Observable;
import reactive.Single;

public final class EntryFactory implements Callback {
    /**
     * Catalog whose store, cache and count the branches read or update; instances built on the
     * same catalog share its count.
     */
    public final PlaceCatalog storage;

    public /* synthetic */ EntryFactory(PlaceCatalog placeStorage, int i) {
        this.kind = i;
        this.storage = placeStorage;
    }

    @Override
    public final Object apply(Object obj) {
        Observable s;
        switch (this.kind) {
            case 0:
                Waypoint point = (Waypoint) obj;
                PlaceCatalog placeStorage = this.storage;
                PlaceStore placesWrapper = placeStorage.store;
                // Walks the saved places in the LinkedHashMap's insertion order, so the first
                // matching entry wins.
                Iterator it = ((LinkedHashMap) placesWrapper.places).values().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        // Reached only when no saved place matched; s is then built from
                        // ImageSource.INSTANCE instead of a match.
                        s = com.bumptech.glide.d_2.o(ImageSource.INSTANCE);
                        break;
                    }
                    SavedPlace savedPlace = (SavedPlace) it.next();
                    if (GeoUtils.sameMarkerState(point, savedPlace.place)) {
                        s = Observable.just(savedPlace);
                        break;
                    }
                }
                EntryFactory entryFactory = new EntryFactory(placeStorage, 1);
                s.getClass();
                Observable o4 = com.bumptech.glide.d_2.o(new ObservableMap(s, entryFactory, 1));
                // The counter advances on every kind 0 call, even when a match is found and the
                // new SavedPlace is never used; for example, count 4 gives id 5 and leaves count
                // at 5.
                int i = placeStorage.count + 1;
                placeStorage.count = i;
                placeStorage.cache.getClass();
                // The new SavedPlace, built from id i, the waypoint and the current time, is
                // passed to toSingle as its default value.
                Single single = o4.toSingle(new SavedPlace(i, point, System.currentTimeMillis()));
                // Whichever SavedPlace the single yields is handed to the store through
                // EntryMapper kind 0.
                EntryMapper entryMapper = new EntryMapper(placesWrapper, 0);
                single.getClass();
                return com.bumptech.glide.d_2.n(new CompletableOp(7, single, entryMapper));
            case 1:
                SavedPlace savedPlace2 = (SavedPlace) obj;
                this.storage.cache.getClass();
                // Mutates the given SavedPlace and returns the same object, so a re-used place
                // carries the time of this call.
                savedPlace2.timestamp = System.currentTimeMillis();
                return savedPlace2;
            default:
                PlaceResult rawPlace = (PlaceResult) obj;
                String str = rawPlace.label;
                PlaceCatalog placeStorage2 = this.storage;
                // A labelled result keeps its label and gets a new RecentTag; an unlabelled one
                // keeps only its point and timestamp. Both paths take the next id, so count 7
                // yields id 8.
                if (str != null) {
                    int i2 = placeStorage2.count + 1;
                    placeStorage2.count = i2;
                    Waypoint point2 = rawPlace.point;
                    RecentTag tag = new RecentTag();
                    long longValue = rawPlace.timestamp;
                    return new SavedPlace(i2, point2, str, tag, longValue);
                }
                int i3 = placeStorage2.count + 1;
                placeStorage2.count = i3;
                Waypoint point3 = rawPlace.point;
                long longValue2 = rawPlace.timestamp;
                return new SavedPlace(i3, point3, longValue2);
        }
    }
    public final /* synthetic */ int kind;
}
