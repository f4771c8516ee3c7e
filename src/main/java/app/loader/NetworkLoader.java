package app.loader;

import app.holder4.MultiHolder;
import devices.DeviceSession;
import subjects.ValueSubject;

/**
 * Loads address hints from the server, for the waypoint editor.
 * loading tells whether a request is running; it starts at false.
 */
public final class NetworkLoader {
    public final DeviceSession session;
    public final MultiHolder source;
    public final ValueSubject loading = ValueSubject.createDefault(Boolean.FALSE);

    public NetworkLoader(DeviceSession session, MultiHolder source) {
        this.session = session;
        this.source = source;
    }

    /**
     * The hints for a typed query: the addresses the server finds for it (the session's look-up), each offered
     * as a place to pick (the stand-in's autocomplete answers whole addresses, so no hint needs resolving).
     */
    public reactive.Observable load(String query) {
        loading.onNext(Boolean.TRUE);
        return session.resolve(query).map(found -> {
            loading.onNext(Boolean.FALSE);
            java.util.ArrayList<Object> hints = new java.util.ArrayList<>();
            for (Object item : (java.util.List) found) {
                app.message.Address address = (app.message.Address) item;
                app.message.Waypoint place = new app.message.Waypoint(app.message.AddressType.ADDRESS_POINT);
                place.address = address;
                place.displayName = address.formattedAddress;
                place.location = app.util3.GeoUtils.toLocation(address.point, 0f);
                hints.add(new app.places.suggest.PlaceSuggestion(new app.places.suggest.SavedPlace(hints.size(), place, 0L)));
            }
            return hints;
        }).doOnError(error -> loading.onNext(Boolean.FALSE)).toObservable();
    }
}
