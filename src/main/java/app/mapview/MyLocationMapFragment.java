/*
 * Adds map-ready setup, camera tracking, a custom my-location button, overlays and camera moves to
 * the padded map fragment. When the map is ready, applyPendingPadding sends held padding,
 * schedules a deferred action, switches two UI settings off, registers camera listeners and a
 * location source, then attaches the overlay manager. dispatchCameraPosition classifies each user
 * gesture once as zoom or pan and forwards a CameraMoveEvent to the presenter.
 * refreshOverlayListener runs from both onViewCreated and the map-ready path and acts only once
 * both have happened, so they may come in either order.
 */
package app.mapview;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.itsmyride.passenger.R;

import app.dispatch5.MapController;
import app.dispatch6.DelegatingAdapter;
import app.dns2.CameraMoveEvent;
import app.dns2.CameraPresenter;
import app.dns2.EchConfigAdapter;
import app.events2.ActionConsumer;
import app.keys2.SilentView;
import app.message.Point2;
import app.message.Span;
import app.message.Square;
import app.ui.click.DebouncedClickListener;
import app.util2.AppUtils;
import camera.CameraUpdates;
import app.loglevel.LogLevel;
import mapdelegate.MapDelegateProxy;
import mapdelegate.UiSettingsProxy;
import maps.DescriptorStub;
import maps.ListenerStub;
import mapscreen.MainMapFragment;
import mapupdate.DelegateWrapper;
import overlaystate.OverlayStateListener;
import remote.ParcelWriter;
import remote.RemoteProxy;
import kotlin.Unit;
import tasks.DeferredAction;

/**
 * Handles drawing of the map and provides an interface to other views
 * for accessing and manipulating the state of the map.
 */
public abstract class MyLocationMapFragment extends BaseMapFragment implements SilentView {
    /**
     * Read by dispatchCameraPosition: if either is true, a gesture counts as in progress.
     */
    public boolean gestureActive;
    public boolean flingActive;
    /** How the current gesture moves the camera: set once per gesture, cleared when it ends. */
    public boolean zoomedByUser;
    public boolean pannedByUser;

    /**
     * While null, onPaddingChanged and dispatchCameraPosition do nothing.
     */
    public EchConfigAdapter presenter;
    public boolean mapReady;
    public final CameraChangeRelay cameraListener = new CameraChangeRelay(this);

    /**
     * Serves as the map-ready setup; it uses this.mapView without a null check, so it must run
     * only once mapView is set.
     */
    @Override
    public void applyPendingPadding() {
        super.applyPendingPadding();
        final View view = getView();
        if (view != null) {
            final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            // The deferred action runs once, on the second pre-draw pass of the view, after which
            // the listener removes itself.
            final OnFirstPreDrawListener listener = new OnFirstPreDrawListener(viewTreeObserver, new DeferredAction(this, 22));
            viewTreeObserver.addOnPreDrawListener(listener);
        } else {
            final IllegalStateException error = new IllegalStateException("No view when maps is ready.");
            logger.report(error);
        }
        // A missing view is only reported; map setup below still runs.
        final MapController map = this.mapView;
        DelegateWrapper map2 = map.getUiSettings();
        RemoteProxy mapDelegate = (MapDelegateProxy) map.delegate;
        RemoteProxy uiSettings = (UiSettingsProxy) map2.delegate;
        // Turn off two of the map's UI settings.
        try {
            // Each of the two UI-setting calls writes a single int 0, under codes 6 and 7 of the
            // UI settings delegate.
            Parcel parcel = uiSettings.newRequest();
            parcel.writeInt(0);
            uiSettings.transact(parcel, 6);
        } catch (RemoteException exception) {
            throw new androidx.fragment.app.z_2(16, exception);
        }
        try {
            Parcel parcel = uiSettings.newRequest();
            parcel.writeInt(0);
            uiSettings.transact(parcel, 7);
        } catch (RemoteException exception) {
            throw new androidx.fragment.app.z_2(16, exception);
        }
        map2.applyDefaults();

        // Register the camera listeners.
        CameraChangeRelay listener2 = new CameraChangeRelay(this);
        // Four listener stubs, each wrapping a new relay for this fragment, are registered on the
        // map delegate under codes 28, 30, 27 and 37.
        try {
            ListenerStub stub = new ListenerStub(listener2, '\0');
            Parcel parcel = mapDelegate.newRequest();
            ParcelWriter.writeBinder(parcel, stub);
            mapDelegate.transact(parcel, 28);
        } catch (RemoteException exception) {
            throw new androidx.fragment.app.z_2(16, exception);
        }
        CameraIdleRelay listener3 = new CameraIdleRelay(this);
        try {
            ListenerStub stub2 = new ListenerStub(listener3, (byte) 0);
            Parcel parcel = mapDelegate.newRequest();
            ParcelWriter.writeBinder(parcel, stub2);
            mapDelegate.transact(parcel, 30);
        } catch (RemoteException exception) {
            throw new androidx.fragment.app.z_2(16, exception);
        }
        CameraIdleRelay listener4 = new CameraIdleRelay(this);
        try {
            ListenerStub stub3 = new ListenerStub(listener4);
            Parcel parcel = mapDelegate.newRequest();
            ParcelWriter.writeBinder(parcel, stub3);
            mapDelegate.transact(parcel, 27);
        } catch (RemoteException exception) {
            throw new androidx.fragment.app.z_2(16, exception);
        }
        CameraChangeRelay listener5 = new CameraChangeRelay(this);
        try {
            ListenerStub stub4 = new ListenerStub(listener5, (byte) 0);
            Parcel parcel = mapDelegate.newRequest();
            ParcelWriter.writeBinder(parcel, stub4);
            mapDelegate.transact(parcel, 37);
        } catch (RemoteException exception) {
            throw new androidx.fragment.app.z_2(16, exception);
        }
        try {
            // The location source is a stub carrying only the location-source interface name; it
            // is registered before my-location is enabled on the following line.
            DescriptorStub locationSource = new DescriptorStub("com.google.android.gms.maps.internal.ILocationSourceDelegate", 0);
            Parcel parcel = mapDelegate.newRequest();
            ParcelWriter.writeBinder(parcel, locationSource);
            mapDelegate.transact(parcel, 24);
        } catch (RemoteException exception) {
            throw new androidx.fragment.app.z_2(16, exception);
        }
        // Same rule GestureLockListener applies: once attachMyLocationButton has locked gestures,
        // the built-in layer stays off.
        map.setMyLocationEnabled(!gesturesLocked);
        try {
            // Writes 0 under code 20; the int in the reply is read and dropped before the reply is
            // recycled.
            Parcel parcel = mapDelegate.newRequest();
            parcel.writeInt(0);
            Parcel reply = mapDelegate.transactForReply(parcel, 20);
            reply.readInt();
            reply.recycle();
        } catch (RemoteException exception) {
            throw new androidx.fragment.app.z_2(16, exception);
        }

        // The map now exists, so this attaches the overlay manager if the view was already
        // created.
        refreshOverlayListener();
    }

    /**
     * Runs after padding reaches the map. It stores the current zoom in the camera presenter, or
     * -1 when the camera position is null, then emits on changeListeners so observers recompute
     * the focus square. Does nothing while presenter is null.
     */
    @Override
    public final void onPaddingChanged() {
        final EchConfigAdapter presenter = this.presenter;
        if (presenter != null) {
            final CameraPresenter camera = (CameraPresenter) presenter.delegate;

            // Update last-known zoom level.
            if (camera.view != null) {
                // When current view exists, get the current camera zoom level.
                MyLocationMapFragment view = (MyLocationMapFragment) camera.view;
                CameraPosition position = view.mapView.getCameraPosition();
                float newLevel;
                if (position == null) {
                    view.logger.report(new IllegalStateException("getCameraPosition is null on getting zoom level."));
                    newLevel = -1.0f;
                } else {
                    newLevel = position.zoom;
                }
                camera.zoomLevel = newLevel;
            }

            // Notify of updated focus square.
            camera.changeListeners.onNext(Unit.INSTANCE);
        }
    }

    // Set once a custom my-location button is attached.
    public boolean gesturesLocked = false;

    /**
     * Created lazily by refreshOverlayListener and set back to null by onMapTeardown after its
     * overlays are removed.
     */
    public OverlayManager overlayManager;
    // Custom my-location button, if attached.
    public ImageView myLocationButton;
    // True between onViewCreated and onDestroyView.
    public boolean buttonAttached;

    /* Attaches the overlay manager once both the view and the map exist. */
    public final void refreshOverlayListener() {
        // buttonAttached is true only between onViewCreated and onDestroyView, so getView() is
        // present here. An existing manager is reused, but a new OverlayStateListener replaces the
        // old one on every call.
        if (buttonAttached && this.mapView != null) {
            if (overlayManager == null) {
                final View mapParent = getView();
                overlayManager = new OverlayManager(mapView, mapParent.getParent());
            }
            overlayManager.stateListener = new OverlayStateListener(this);
        }
    }

    /**
     * Turns the padded view area, shrunk on each side by computeFocusPadding, into a Square. The
     * center is the camera target, or the projected rect center when the target is null; the span
     * is the latitude difference between the top and bottom edge midpoints and the longitude
     * difference between the left and right ones. Example: view 1080x1920, no padding, focus 128
     * gives rect (128,128)-(952,1792) and edge points (128,960), (952,960), (540,128), (540,1792).
     */
    public final Square getFocusSquare() {
        // Assumes mapView is set whenever a view exists; returns null with no view or when the
        // camera position is null.
        final MapController map = this.mapView;
        final View view = getView();
        if (view != null) {
            CameraPosition cameraPosition = map.getCameraPosition();
            if (cameraPosition == null) {
                IllegalStateException nullPosition = new IllegalStateException("getCameraPosition is null on getting focus square.");
                logger.report(nullPosition);
                return null;
            }
            int focusPadding = computeFocusPadding();
            final Rect boundsPx = new Rect(paddingLeft + focusPadding, paddingTop + focusPadding, view.getWidth() - paddingRight - focusPadding, view.getHeight() - paddingBottom - focusPadding);
            LatLng cameraTarget = cameraPosition.target;
            DelegatingAdapter projection = map.getProjection();
            LatLng west = projection.fromScreenLocation(new android.graphics.Point(boundsPx.left, boundsPx.centerY()));
            LatLng east = projection.fromScreenLocation(new android.graphics.Point(boundsPx.right, boundsPx.centerY()));
            LatLng north = projection.fromScreenLocation(new android.graphics.Point(boundsPx.centerX(), boundsPx.top));
            LatLng south = projection.fromScreenLocation(new android.graphics.Point(boundsPx.centerX(), boundsPx.bottom));
            LatLng center;
            if (cameraTarget == null) {
                center = projection.fromScreenLocation(new android.graphics.Point(boundsPx.centerX(), boundsPx.centerY()));
            } else {
                center = cameraTarget;
            }
            Span span = new Span(Double.valueOf(north.latitude - south.latitude), Double.valueOf(east.longitude - west.longitude));
            return new Square(AppUtils.toCoordinatePair(center), span);
        } else {
            return null;
        }
    }

    /**
     * Returns the cached button if one is set. Otherwise it looks in the parent fragment manager's
     * map fragment for the view with id 1 and takes its parent's child with id 2 if that is an
     * ImageView. A found native button is not cached; only attachMyLocationButton fills the cache.
     * Any Throwable is logged with isAdded() and yields null.
     */
    public final ImageView findMyLocationButton() {
        try {
            // Use cached value if available.
            if (this.myLocationButton != null) {
                return this.myLocationButton;
            }
            ImageView myLocationButton = null;

            final androidx.fragment.app.Fragment mapFragment = getParentFragmentManager().findFragmentById(R.id.map_fragment);
            if (mapFragment != null) {
                final View mapView = mapFragment.getView();
                if (mapView != null) {
                    final View locationView = mapView.findViewById(1);
                    if (locationView != null) {
                        // The native button is the sibling with id 2 of the view with id 1.
                        final View nativeButton = ((View) locationView.getParent()).findViewById(2);
                        if (nativeButton != null && nativeButton instanceof ImageView) {
                            myLocationButton = (ImageView) nativeButton;
                        }
                    }
                }
            }
            return myLocationButton;
        } catch (Throwable exception) {
            Object[] args = {isAdded()};
            logger.log(LogLevel.ERROR, exception, "Error on getMyLocationButton(), isAdded() = {}", args);
            return null;
        }
    }

    /**
     * A null point is rejected before anything changes. pendingMove is cleared before the move;
     * failures inside moveCamera, including a null mapView, are logged rather than thrown.
     */
    public final void moveCameraToPoint(final Point2 point) {
        if (point == null) {
            throw new IllegalArgumentException("point");
        }

        this.pendingMove = false;

        DelegateWrapper update = CameraUpdates.newLatLng(AppUtils.toLatLng(point));

        try {
            this.mapView.moveCamera(update);
        } catch (final Exception ex) {
            final String message = "Exception during camera move. Target square: " + point.toString();
            logger.reportMessage(message, ex);
        }
    }

    /**
     * buildBoundsUpdate runs outside the try, so its failures (such as an uninitialized factory)
     * propagate; only the move itself is guarded and logged.
     */
    public final void moveCameraToSquare(final Square targetSquare) {
        final DelegateWrapper translate = buildBoundsUpdate(targetSquare);
        this.pendingMove = false;

        try {
            this.mapView.moveCamera(translate);
        } catch (final Exception ex) {
            final String message = "Exception during camera move. Target square: " + targetSquare.toString();
            logger.reportMessage(message, ex);
        }
    }

    /**
     * Both camera-move methods clear this before moving.
     */
    public boolean pendingMove;

    /**
     * Replaces the native button with the given one. It turns autoFollow off, locks gestures,
     * copies the drawable of whatever findMyLocationButton returns (null if none) and sends clicks
     * through a debounced action on the owner. The cast requires this to be a MainMapFragment. The
     * lookup runs before the cache is overwritten, so on a second call it copies from the
     * previously attached button.
     */
    public final void attachMyLocationButton(final ImageView button) {
        this.autoFollow = false;
        this.gesturesLocked = true;
        final ImageView existingButton = findMyLocationButton();
        Drawable buttonDrawable = null;
        if (existingButton != null) {
            buttonDrawable = existingButton.getDrawable();
        }
        final MainMapFragment owner = (MainMapFragment) this;
        // When the map is ready, the my-location layer is turned off, because gesturesLocked is
        // now true.
        getMapAsync(new GestureLockListener(owner));

        this.myLocationButton = button;
        this.myLocationButton.setImageDrawable(buttonDrawable);
        this.myLocationButton.setOnClickListener(new DebouncedClickListener(new ActionConsumer(owner, 18)));
    }

    /**
     * The superclass tears down overlays and drops mapView first; clearing buttonAttached then
     * makes refreshOverlayListener a no-op until the next onViewCreated.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        buttonAttached = false;
    }

    /**
     * The superclass runs first so defaultPadding is set and the map is requested. The native
     * button, if found, is moved to the bottom-right corner with the configured margin.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.buttonAttached = true;

        ImageView button = findMyLocationButton();
        if (button != null) {
            button.setImageResource(R.drawable.ic_my_location);
            RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            int marginLocation = getResources().getDimensionPixelSize(R.dimen.google_map_my_location_button_margin);
            buttonLayoutParams.setMargins(0, 0, marginLocation, marginLocation);
            button.setLayoutParams(buttonLayoutParams);
        }
        refreshOverlayListener();
    }

    /**
     * Handlers and the marker click listener are cleared before the overlays are removed, and then
     * all four overlay groups are removed. A later refreshOverlayListener builds a fresh manager.
     */
    @Override
    public final void onMapTeardown() {
        if (overlayManager != null) {
            overlayManager.stateListener = null;
            overlayManager.clickHandler = null;
            overlayManager.dragHandler = null;

            overlayManager.map.setMarkerClickListener(null);

            overlayManager.removeOverlays(overlayManager.overlaysByKey.values());

            overlayManager.removeOverlays(overlayManager.routeOverlays);
            overlayManager.removeOverlays(overlayManager.markerOverlays);
            overlayManager.removeOverlays(overlayManager.extraOverlays);

            overlayManager = null;
        }
    }

    /**
     * Starts true; attachMyLocationButton turns it off.
     */
    public boolean autoFollow = true;

    // Emits an event when the camera moves.
    public static void dispatchCameraPosition(
            MyLocationMapFragment map,
            CameraPosition position,
            boolean userAction
    ) {
        // Does nothing while presenter is null or getFocusSquare returns null (no view or no
        // camera position).
        if (map.presenter != null && map.getFocusSquare() != null) {
            EchConfigAdapter presenter = map.presenter;
            boolean gestureInProgress = map.gestureActive || map.flingActive;
            float zoom = position.zoom;
            CameraPresenter camera = (CameraPresenter) presenter.delegate;
            // Compares against the zoom stored by the previous call; e.g. stored 15.0 and new 15.5
            // gives zoomChanged true.
            boolean sameZoom = camera.zoomLevel.equals(zoom);
            boolean zoomChanged = !sameZoom;
            // A user gesture is classified only on its first update, while neither flag is set,
            // and keeps that class until it ends. With zoom tracking on and zoom going from 15.0
            // to 15.5 it counts as a zoom; with tracking off or the zoom unchanged it counts as a
            // pan.
            if (userAction && gestureInProgress && !map.zoomedByUser && !map.pannedByUser) {
                // A gesture counts as a zoom when zoom tracking is on and the zoom level changed.
                boolean zoomGesture;
                if ((Boolean) camera.zoomEnabledProperty.value && !sameZoom) {
                    zoomGesture = true;
                } else {
                    zoomGesture = false;
                }
                map.zoomedByUser = zoomGesture;
                map.pannedByUser = !zoomGesture;
            }
            // Once no gesture or fling is active, the next gesture can be classified afresh.
            if (!gestureInProgress) {
                map.zoomedByUser = false;
                map.pannedByUser = false;
            }
            SilentView view = (SilentView) camera.view;
            // A user move drops any pending move, and a pan also discards the pending request. A
            // programmatic move applies the queued request only once gestures have ended; during a
            // gesture it changes neither.
            if (userAction) {
                camera.hasPendingMove = false;
                if (map.pannedByUser) {
                    camera.pendingRequest = null;
                }
            } else if (!gestureInProgress) {
                camera.hasPendingMove = false;
                camera.applyQueuedRequest();
            }
            // Stored after the comparison, so the next call measures change from this position.
            camera.zoomLevel = zoom;
            camera.moveListeners.onNext(new CameraMoveEvent(gestureInProgress, userAction, zoomChanged));
        }
    }
}
