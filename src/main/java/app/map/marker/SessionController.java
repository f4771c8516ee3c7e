package app.map.marker;

import java.util.function.Consumer;

import app.dns2.CameraPresenter;
import app.maplocation.LocationButtonState;
import app.message.Location2;
import app.message.Waypoint;
import app.route.MarkerPresenter;
import reactive.ActivityObservable;
import subjects.EventSubject;
import subjects.ValueSubject;

/**
 * Drives the pin that a screen picks a place with on the map: the waypoint being edited, the
 * pin's location, the camera and marker it moves, and the streams of what the user picked. The
 * listener is told whenever a new location is wanted (requestLocation).
 */
public final class SessionController {
    /** The pin is idle, waiting for the user. */
    public static final int MODE_IDLE = 0;
    /** The user is moving the map under the pin. */
    public static final int MODE_MOVING = 1;
    /** The pin has settled on a place. */
    public static final int MODE_SETTLED = 2;

    public final Consumer<Object> listener;
    /** Whether the pin is busy (the waypoint page's flag; the same as states). */
    public final ValueSubject waypointSubject = ValueSubject.withDefault(false);
    /** The stops the user has chosen. */
    public final ValueSubject selection = ValueSubject.create();
    /** Each place the pin settled on, as a LatLng. */
    public final EventSubject<Object> updates = new EventSubject<>();
    public final ActivityObservable markerEvents = updates;
    /** The places the pin settled on, for the waypoint page. */
    public final ActivityObservable addressChanges = updates;
    /** The same places, as the map screens' stream type. */
    public final w50.l moves = w50.l.wrapStream(updates);
    /** Whether the pin is busy; new observers get the latest first. */
    public final v60.b_2 states = v60.b_2.I(Boolean.FALSE);

    /** The pin's camera (as MapPresenter builds one); dropped by detach. */
    public CameraPresenter camera = new CameraPresenter(new app.route.LocationIntentReceiver(9, false), new mapping.StateMapper(2));
    /** The pin's marker, shown on the map once one is ready. */
    public MarkerPresenter marker = new MarkerPresenter("pin", null, 0);

    /** The map view the pin is shown on; null while none is bound. */
    public app.route.RouteListener view;

    public Waypoint waypoint;
    public Location2 location;
    public Location2 pendingLocation;
    public int mode = MODE_IDLE;
    public boolean interactive = true;
    public boolean requestPending;
    public boolean busy;
    public boolean disposed;
    /** Counts map bindings; only the camera-idle listener of the latest one publishes. */
    private int binding;

    @SuppressWarnings("unchecked")
    public SessionController(Consumer<?> listener) {
        this.listener = (Consumer<Object>) listener;
    }

    public void setWaypoint(Waypoint waypoint) {
        this.waypoint = waypoint;
        if (waypoint != null) {
            if (waypoint.location != null) {
                pendingLocation = waypoint.location;
            }
        }
    }

    /**
     * Binds the pin to the map of the screen view: once the map is ready, each time its camera
     * settles the camera's centre is the pin's location, published (DispatchRunnable 20) as the
     * place the pin settled on. A null view unbinds.
     */
    public void set(app.route.RouteListener view) {
        this.view = view;
        binding++;
        if (view instanceof androidx.fragment.app.FragmentActivity) {
            // The screen's map (map_fragment on the map screens, confirm_order_map on the order confirmation).
            for (Object map : ((androidx.fragment.app.FragmentActivity) view).getSupportFragmentManager().getFragments()) {
                if (map instanceof app.mapview.BaseMapFragment) {
                    ((app.mapview.BaseMapFragment) map).addMapCallback((Consumer<Object>) this::onMapReady);
                    break;
                }
            }
        } else if (view == null) {
            detach();
        }
    }

    private void onMapReady(Object map) {
        maps.MapHostFragment fragment = (maps.MapHostFragment) map;
        if (disposed || this.view == null) return;
        final int current = ++binding;
        fragment.cameraIdleListeners.add(() -> {
            if (disposed || this.view == null || current != binding) return;
            com.google.android.gms.maps.model.LatLng centre = fragment.getCameraPosition().target;
            location = new Location2(centre.latitude, centre.longitude, System.currentTimeMillis());
            pendingLocation = location;
            new app.tasks2.DispatchRunnable(this, 20).run();
        });
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
        states.onNext(busy);
        waypointSubject.onNext(busy);
    }

    /** The markers are hidden while the map moves under the pin, and shown otherwise. */
    public LocationButtonState visibilityFor(int mode) {
        return mode == MODE_MOVING ? LocationButtonState.INVISIBLE : LocationButtonState.MULTI_ON;
    }

    /** Keeps the current location as the one to publish; with force, publishes it even while busy. */
    public void refresh(boolean force) {
        if (disposed || location == null) return;
        pendingLocation = location;
        if (force || !busy) {
            mode = MODE_SETTLED;
        }
    }

    /** Asks the listener for a new location, once at a time. */
    public void requestLocation() {
        if (disposed || requestPending) return;
        requestPending = true;
        setBusy(true);
        if (listener != null) {
            listener.accept(this);
        }
    }

    /** Drops the map's camera; the marker and the streams stay. */
    public void detach() {
        camera = null;
    }

    public void dispose() {
        disposed = true;
        detach();
        updates.onComplete();
    }
}
