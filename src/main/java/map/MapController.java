package map;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/**
 * Controls the main screen's map: the map provider and settings, the callback told of map events,
 * and the location source the camera follows. mode is the map mode from the configuration;
 * view.zoomEnabled turns the zoom controls on or off; tracker starts following the camera once.
 */
public class MapController {
    public final Object mapProvider;
    public final Object settings;
    public final Object callback;
    public final Object locationSource;
    public Object mode;
    public final View view = new View();
    public final CameraTracker tracker = new CameraTracker() {
        @Override
        public void start() {
            following.set(true);
        }
    };
    /** Set while the tracker follows the camera. */
    public final AtomicBoolean following = new AtomicBoolean();

    public MapController(Object mapProvider, Object settings, Object callback, Object locationSource) {
        this.mapProvider = mapProvider;
        this.settings = settings;
        this.callback = callback;
        this.locationSource = locationSource;
    }

    /** Stops following the camera; the tracker may be started again. */
    public void release() {
        following.set(false);
        tracker.started = false;
    }

    /** The map view's switches. */
    public static final class View {
        /** Whether the zoom controls are enabled; off until set. */
        public volatile boolean zoomControls;
        public final Consumer<Boolean> zoomEnabled = enabled -> zoomControls = Boolean.TRUE.equals(enabled);
    }
}
