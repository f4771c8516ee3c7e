package app.tasks;

import app.reactive.DisposableBag;
import app.storage.PlacesStore;

/** Keeps the places store in step with the places found around a point; its store jobs are kept in disposables. */
public final class PlacesSync {
    public final PlacesStore placesStore;
    public final DisposableBag disposables;

    public PlacesSync(PlacesStore placesStore, DisposableBag disposables) {
        this.placesStore = placesStore;
        this.disposables = disposables;
    }
}
