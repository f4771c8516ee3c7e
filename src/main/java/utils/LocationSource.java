package utils;

import android.location.Location;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The device location as a stream: a new subscriber gets the last known location, then every
 * update. The location provider feeds it through update.
 */
public class LocationSource implements ObservableSource<Location> {
    private final BehaviorSubject<Location> locations = BehaviorSubject.create();

    public void update(Location location) {
        if (location != null) {
            locations.onNext(location);
        }
    }

    /** The last known location, or null before the first one. */
    public Location lastLocation() {
        return locations.getValue();
    }

    @Override
    public void subscribe(Observer<? super Location> observer) {
        locations.subscribe(observer);
    }
}
