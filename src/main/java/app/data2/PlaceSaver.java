package app.data2;

import placeapi.PlaceRepository;

/** Saves a selected place through the place repository. */
public final class PlaceSaver {
    public final PlaceRepository repository;

    public PlaceSaver(PlaceRepository repository) {
        this.repository = repository;
    }
}
