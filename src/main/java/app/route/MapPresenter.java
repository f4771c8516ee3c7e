/*
 * Base presenter that frames the map camera around the MY_LOCATION marker and any subclass
 * markers, and drives the location button state. The constructor builds a CameraPresenter over an
 * overlay host and subscribes five EventDispatcher consumers to its streams. It then asks the
 * subclass for a marker layer and registers the location marker. In mode 1 the camera is left
 * alone, while any other mode lets updateCamera fit the markers through updateBounds and
 * showRegion. setListener gives a RouteListener an OverlayUpdateConsumer that swaps the single
 * current overlay. release disposes every subscription and blocks later move events.
 */
package app.route;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import app.dns2.CameraPresenter;
import app.events2.ActionConsumer;
import app.map.marker.MarkerTypeMapper;
import app.message.Circle;
import app.message.Point2;
import app.message.Span;
import app.message.Square;
import app.util3.GeoUtils;
import app.reactive.DisposableBag;
import app.errors.ErrorHandler;
import logging.Logger2;
import app.mapview.BaseMapFragment;
import mapping.StateMapper;
import app.maplocation.LocationButtonState;
import app.base.LifecycleHost;
import app.rx.observers.ConsumerObserver;
import reactive.ActivityObservable;
import app.rx.RxSchedulers;

public abstract class MapPresenter {
    public final MarkerPresenter myLocationMarker;
    public final LocationIntentReceiver overlayManager;
    public final Consumer locationConsumer;
    /**
     * This is the consumer most recently given to a RouteListener. A replaced one is muted through
     * ignoreUpdates, so later calls on it change nothing.
     */
    public OverlayUpdateConsumer locationListener;
    /**
     * The overlay currently added to overlayManager, or null when there is none.
     */
    public BaseMapFragment mapMarker;
    /**
     * Mode 1 is the default. In it updateCamera moves nothing, the visible flag stays false unless
     * overridden, and showRegion keeps the caller's animate flag.
     */
    public int mode;
    /**
     * When this is non-null it sets the visible flag directly, and updateVisibility skips the
     * marker count.
     */
    public Boolean stateOverride;
    public boolean useDynamicIcon;
    public boolean visible;
    public final CameraPresenter mapPresenter;
    public boolean driverOnline;
    /**
     * Outside mode 1 this turns off camera animation, and switching to any mode other than 1
     * clears it.
     */
    public boolean routeActive;
    public boolean released;
    /**
     * Collects the five stream observers so that release() disposes them together.
     */
    public final DisposableBag subscriptions = new DisposableBag(1);

    public abstract MarkerTypeMapper createLayer();

    public MapPresenter() {
        Logger2.forClass(getClass());
        this.myLocationMarker = new MarkerPresenter("MY_LOCATION", null, 0);
        this.overlayManager = new LocationIntentReceiver(9, false);
        this.mode = 1;
        this.useDynamicIcon = true;
        this.mapPresenter = new CameraPresenter(this.overlayManager, new StateMapper(2));
        // At this point mode is 1 and useDynamicIcon is true, so the initial button state is
        // visibilityFor(1).
        boolean dynamicIcon = this.useDynamicIcon;
        int currentMode = this.mode;
        // visibilityFor is abstract and runs here inside the constructor, before subclass fields are
        // initialized.
        LocationButtonState style = dynamicIcon ? visibilityFor(currentMode) : LocationButtonState.INVISIBLE;
        this.mapPresenter.visibleProperty.update(style);
        // Errors from every stream observer go to the shared RxSchedulers handler.
        ErrorHandler errorHandler = RxSchedulers.errorHandler;
        ActivityObservable idleListeners = this.mapPresenter.idleListeners;
        ConsumerObserver idleObserver = new ConsumerObserver(new EventDispatcher(this, 0), errorHandler);
        idleListeners.subscribe(idleObserver);
        ActivityObservable moveListeners = this.mapPresenter.moveListeners;
        ConsumerObserver moveObserver = new ConsumerObserver(new EventDispatcher(this, 1), errorHandler);
        moveListeners.subscribe(moveObserver);
        ActivityObservable startListeners = this.mapPresenter.startListeners;
        ConsumerObserver startObserver = new ConsumerObserver(new EventDispatcher(this, 2), errorHandler);
        startListeners.subscribe(startObserver);
        ActivityObservable stopListeners = this.mapPresenter.stopListeners;
        ConsumerObserver stopObserver = new ConsumerObserver(new EventDispatcher(this, 3), errorHandler);
        stopListeners.subscribe(stopObserver);
        ActivityObservable changeListeners = this.mapPresenter.changeListeners;
        ConsumerObserver changeObserver = new ConsumerObserver(new EventDispatcher(this, 4), errorHandler);
        changeListeners.subscribe(changeObserver);
        this.subscriptions.addAll(idleObserver, moveObserver, startObserver, stopObserver, changeObserver);
        // The layer must exist before attachMarker runs, because attachMarker passes RouteMarker
        // holders, the location marker among them, to this consumer.
        this.locationConsumer = createLayer();
        attachMarker(this.myLocationMarker);
        this.mapPresenter.zoomEnabledProperty.update(Boolean.valueOf(false));
    }

    /**
     * Holds at most the location marker's own point, and is empty until that marker has a
     * position.
     */
    public Collection getMarkers() {
        return this.myLocationMarker.latLng == null ? Collections.EMPTY_LIST : Collections.singleton(this.myLocationMarker.latLng);
    }

    public List getExtraMarkers() {
        return Collections.EMPTY_LIST;
    }

    public void onDetached() {
    }

    public abstract void onDispose();

    public void onOnlineChanged(boolean online) {
    }

    public void onBind(Object obj) {
        setListener((RouteListener) obj);
    }

    /**
     * Only a real change does work. The button state and the visible flag are recomputed for the
     * new mode after routeActive is cleared for any mode other than 1.
     */
    public final void setMode(int mode2) {
        if (this.mode != mode2) {
            boolean isSplit = mode2 == 1;
            this.mode = mode2;
            if (!isSplit) {
                this.routeActive = false;
            }
            this.mapPresenter.visibleProperty.update(this.useDynamicIcon ? visibilityFor(mode2) : LocationButtonState.INVISIBLE);
            updateVisibility();
        }
    }

    /**
     * Sets released first, so the move handler ignores any later event, and then disposes all
     * stream observers.
     */
    public void release() {
        this.released = true;
        this.subscriptions.dispose();
    }

    /**
     * Every holder becomes a listener of the camera presenter and gets an ActionConsumer bound to
     * it. RouteMarker holders are first handed to the marker layer when one exists.
     */
    public final void attachMarker(MarkerOverlayHolder markerOverlayHolder) {
        if (!(this.locationConsumer == null || !(markerOverlayHolder instanceof RouteMarker))) {
            this.locationConsumer.accept((RouteMarker) markerOverlayHolder);
        }
        LifecycleHost group = this.mapPresenter;
        group.addListener(markerOverlayHolder);
        markerOverlayHolder.overlay = new ActionConsumer(group, 8);
    }

    /**
     * Recomputes visibility first. Outside mode 1 it then fits the camera to the marker points and
     * the extra circles, with no target, and without animation while a route is active.
     */
    public void updateCamera(boolean useCameraPadding) {
        updateVisibility();
        if (this.mode != 1) {
            boolean animate = true;
            if (this.routeActive) {
                animate = false;
            }
            Collection points = getMarkers();
            updateBounds(animate, null, points, getExtraMarkers(), useCameraPadding);
        }
    }

    /**
     * The old consumer is muted before anything else. Null removes the current overlay from the
     * host and forgets it. Otherwise a fresh consumer is given to the listener, and from then on
     * the listener swaps overlays through it.
     */
    public final void setListener(RouteListener routeListener) {
        if (this.locationListener != null) {
            this.locationListener.ignoreUpdates = true;
        }
        if (routeListener == null) {
            this.locationListener = null;
            if (!(this.mapMarker == null || this.mapMarker == null)) {
                this.overlayManager.removeOverlay(this.mapMarker);
            }
            this.mapMarker = null;
            return;
        }
        this.locationListener = new OverlayUpdateConsumer(this);
        routeListener.onChanged(this.locationListener);
    }

    /**
     * A null region leaves the camera unchanged, and immediate reaches moveCamera inverted.
     * Without camera padding, the region is rebuilt around its own point with a span derived from
     * it.
     */
    public final void showRegion(Square region, boolean useCameraPadding, boolean immediate, boolean animate) {
        if (this.mode != 1 && this.routeActive) {
            animate = false;
        }
        boolean notImmediate = !immediate;
        CameraPresenter camera = this.mapPresenter;
        if (region != null) {
            camera.moveCamera(!useCameraPadding ? new Square(region.point, com.bumptech.glide.c_2.c(region)) : region, notImmediate, animate);
        }
    }

    /**
     * Builds a box around each non-null circle, reaching its radius in both directions, takes the
     * box covering all of them, and then unions that with the bounding box of the points.
     */
    public final void updateBounds(boolean animate, Point2 target, Collection points, Collection radii, boolean useCameraPadding) {
        radii.isEmpty();
        Square pointBounds = GeoUtils.boundingBox(points);
        boolean first = true;
        double maxLat = 0.0;
        double minLat = 0.0;
        double maxLng = 0.0;
        double minLng = 0.0;
        for (Circle circle : (Collection<Circle>) radii) {
            if (circle != null) {
                Point2 center = new Point2(circle.latitude, circle.longitude);
                double radius = circle.radius.floatValue();
                Square square = GeoUtils.boxAround(center, radius, radius);
                Point2 ne = GeoUtils.northEastCorner(square);
                Point2 sw = GeoUtils.southWestCorner(square);
                if (first) {
                    minLat = sw.latitude;
                    minLng = sw.longitude;
                    maxLat = ne.latitude;
                    maxLng = ne.longitude;
                    first = false;
                    continue;
                }
                minLat = Math.min(minLat, sw.latitude.doubleValue());
                minLng = Math.min(minLng, sw.longitude.doubleValue());
                maxLat = Math.max(maxLat, ne.latitude.doubleValue());
                maxLng = Math.max(maxLng, ne.longitude.doubleValue());
            }
        }
        Square region = null;
        Square circleBounds;
        // first still being true means no circle was seen, so only the point box counts.
        if (first) {
            circleBounds = null;
        } else {
            double spanLng = maxLng - minLng;
            double spanLat = maxLat - minLat;
            Span span = new Span(Double.valueOf(spanLat), Double.valueOf(spanLng));
            // The center is the minimum corner plus half the span. For example, latitudes 10 to 12
            // give a span of 2 and a center at 11.
            Point2 center = GeoUtils.wrapLatLng(minLat, minLng, spanLat / 2.0d, spanLng / 2.0d);
            circleBounds = new Square(center, span);
        }
        // If the union is null, region stays null and showRegion does nothing.
        Square union = GeoUtils.unionBounds(circleBounds, pointBounds);
        if (union != null) {
            if (target == null) {
                region = union;
            } else {
                // With a target, a box the size of the union is centred on the union's center
                // mirrored through the target, at the same distance and bearing beyond it. For
                // example, a union centred 1 km south of the target adds a box 1 km north, which
                // puts the target near the middle of the framed region.
                Square[] boxes = new Square[2];
                float[] results = new float[2];
                GeoUtils.distanceAndBearing(union.point, target, results);
                // Point2 mirrored around the target so that both sides stay in view
                Point2 loc = GeoUtils.destination(target, results[1], results[0]);
                Point2 opposite = GeoUtils.offsetLatLng(union.point, union.span.latitude / 2.0d, 0.0d);
                float radiusMeters = GeoUtils.distanceMetersLatLng(union.point, opposite);
                Point2 opposite2 = GeoUtils.offsetLatLng(union.point, 0.0d, union.span.longitude / 2.0d);
                boxes[0] = GeoUtils.boxAround(loc, radiusMeters, GeoUtils.distanceMetersLatLng(union.point, opposite2));
                boxes[1] = union;
                region = GeoUtils.unionBounds(boxes);
            }
        }
        showRegion(region, useCameraPadding, false, animate);
    }

    public abstract LocationButtonState visibilityFor(int i);

    /**
     * The result goes to mapTypeProperty only when the flag actually changes.
     */
    public final void updateVisibility() {
        boolean visible;
        if (this.stateOverride != null) {
            visible = ((Boolean) this.stateOverride).booleanValue();
        } else {
            int size = getMarkers().size();
            int total = getExtraMarkers().size() + size;
            // Outside mode 1 the flag is true only for exactly one item in total, for example the
            // location point with no extra circles.
            visible = this.mode != 1 && total == 1;
        }
        if (this.visible != visible) {
            this.visible = visible;
            this.mapPresenter.mapTypeProperty.update(Boolean.valueOf(visible));
        }
    }
}
