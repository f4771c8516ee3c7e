/*
 * Drives the camera of a MyLocationMapFragment view through moveCamera. Depending on readiness,
 * that call either animates, jumps, or queues the move. queuedRequest keeps a move that cannot run
 * yet, and applyQueuedRequest replays it on bind. pendingRequest and hasPendingMove track the
 * animated move in flight, so cancelAnimation can stop it and optionally reissue it without
 * animation. Binding resets the state flags, hands cameraListener to the fragment and reads the
 * current zoom.
 */
package app.dns2;
import app.dns2.ViewUpdater;

import android.os.RemoteException;

import androidx.fragment.app.z_2;

import com.google.android.gms.maps.model.CameraPosition;

import binder.BinderProxy;
import app.camera.MapMoves;
import mapupdate.DelegateWrapper;
import app.common.PendingMove;
import app.dispatch5.MapController;
import app.keys2.SilentView;
import app.maplocation.LocationButtonState;
import logging.Logger2;
import mapdelegate.MapDelegateProxy;
import app.mapview.CameraChangeRelay;
import app.mapview.MyLocationMapFragment;
import app.message.Point2;
import app.message.Span;
import app.message.Square;
import app.route.LocationIntentReceiver;
import app.streams.Stream2;
import app.ui6.BindablePresenter;
import app.ui6.ObservableProperty;
import app.util2.AppUtils;
import app.util3.GeoUtils;
import mapping.StateMapper;

public final class CameraPresenter extends BindablePresenter {
    public final Logger2 logger;
    public final Stream2 idleListeners;
    public final Stream2 moveListeners;
    public final Stream2 startListeners;
    public final Stream2 stopListeners;
    public final Stream2 changeListeners;
    /** Clicks on the my-location button. */
    public final Stream2 myLocationClicks = new Stream2();
    public final EchConfigAdapter cameraListener;

    /**
     * Holds only the latest deferred move; a new request overwrites any earlier one.
     */
    public PendingMove queuedRequest;
    /**
     * The original, untightened target of the last animated move, kept so cancelAnimation(true)
     * can replay it.
     */
    public PendingMove pendingRequest;

    /**
     * Set on bind from the camera position, or to -1 when the map reports no position.
     */
    public Float zoomLevel;
    public boolean cameraBusy;
    public boolean gestureActive;
    public boolean suspended;
    /**
     * True from the start of an animated move until cancelAnimation runs; cancelAnimation does
     * nothing while this is false.
     */
    public boolean hasPendingMove;

    public final ObservableProperty visibleProperty;
    public final ObservableProperty mapTypeProperty;
    public final ObservableProperty zoomEnabledProperty;
    public final ObservableProperty scrollEnabledProperty;

    @Override
    public final void onBind2(Object object) {
        final SilentView silentView = (SilentView)object;
        super.onBind2((Object)silentView);
        // All flags are reset before the zoom is read and before the queued request is replayed,
        // so a request left over from a previous binding is not blocked by stale state.
        zoomLevel = null;
        suspended = false;
        cameraBusy = false;
        gestureActive = false;
        hasPendingMove = false;
        final MyLocationMapFragment myLocationMapFragment = (MyLocationMapFragment)silentView;
        myLocationMapFragment.presenter = this.cameraListener;
        CameraPosition cameraPosition = myLocationMapFragment.mapView.cameraPosition();
        float v;
        if (cameraPosition != null) {
            v = cameraPosition.b;
        }
        else {
            myLocationMapFragment.logger.warn(new IllegalStateException("getCameraPosition is null on getting zoom level."));
            v = -1.0f;
        }
        zoomLevel = v;
        // Replays any move requested while no view was bound.
        applyQueuedRequest();
    }

    @Override
    public final void onUnbind2(final Object o) {
        super.onUnbind2((Object)(SilentView)o);
        // The running animation is stopped and its target reissued through moveCamera without
        // animation.
        this.cancelAnimation(true);
        ((MyLocationMapFragment)o).presenter = null;
    }

    /**
     * Turns a requested square into the final camera target and then animates, moves instantly, or
     * queues the move. The result depends on whether a view is bound, whether the camera is
     * suspended, and whether an animated move is already running.
     */
    public final void moveCamera(Square target, boolean animate, boolean tight) {
        if (view == null) {
            // The animate argument is dropped here, so a move requested before binding is replayed
            // as an instant move.
            queuedRequest = new PendingMove(target, false, tight);
            return;
        }

        PendingMove pending = new PendingMove(target, animate, tight);

        // A new move is queued instead of run when suspended, or when an animated tight move is
        // running and this one is animated and not tight. For example, with pendingRequest.tight
        // true and hasPendingMove true, a call with animate true and tight false lands in
        // queuedRequest.
        if (!suspended && (pendingRequest == null || !hasPendingMove || !animate
                || !pendingRequest.tight || tight)) {

            // False: the superseded animated move is not replayed.
            cancelAnimation(false);

            // Determine final target (tightening zoom if needed)
            Square finalTarget;
            SilentView v = (SilentView)view;
            Square focus = v != null ? ((MyLocationMapFragment)v).getFocusSquare() : null;
            // A focus with a zero span in either axis counts as unknown and is handled like a
            // missing focus.
            if (focus != null && focus.span.latitude.doubleValue() != 0.0
                && focus.span.longitude.doubleValue() != 0.0) {

                // When the current view already covers the target in both axes, only the center
                // moves and the visible span is kept. With tight set, the span from c_2.c is used
                // only if it is smaller than the focus span in both axes. For example, focus
                // 0.2×0.2 and computed 0.1×0.1 gives 0.1×0.1, while computed 0.3×0.1 keeps
                // 0.2×0.2.
                if (focus.span.latitude >= target.span.latitude
                    && focus.span.longitude >= target.span.longitude) {

                    if (tight) {
                        Span span = com.bumptech.glide.c_2.c(target);
                        boolean tighterLat = focus.span.latitude.doubleValue() > span.latitude.doubleValue();
                        boolean tighterLng = focus.span.longitude.doubleValue() > span.longitude.doubleValue();
                        if (tighterLat && tighterLng) {
                            finalTarget = new Square(target.point, span);
                        } else {
                            finalTarget = new Square(target.point, focus.span);
                        }
                    } else {
                        finalTarget = new Square(target.point, focus.span);
                    }
                } else {
                    // The target is larger than the current view in some axis, so it is used
                    // unchanged.
                    finalTarget = target;
                }
            } else {
                // Without a usable focus, the span from c_2.c is paired with the target point.
                Span span = com.bumptech.glide.c_2.c(target);
                finalTarget = new Square(target.point, span);
            }

            // Check if camera is already at target
            boolean alreadyAtTarget = focus == finalTarget
                || focus != null
                    && GeoUtils.sameLatLng(focus.point, finalTarget.point)
                    && (focus.span == finalTarget.span
                        || focus.span != null && finalTarget.span != null
                        && GeoUtils.sameE6(focus.span.latitude, finalTarget.span.latitude)
                        && GeoUtils.sameE6(focus.span.longitude, finalTarget.span.longitude));

            // The center is compared with GeoUtils.sameLatLng and each span component with
            // GeoUtils.sameE6. A move to where the camera already is does nothing, and
            // hasPendingMove stays untouched.
            if (!alreadyAtTarget) {
                // Tested on the requested target, not on finalTarget: a zero span in either axis
                // means center on the point instead of fitting bounds.
                boolean isPointOnly = (target.span.latitude.doubleValue() == 0.0
                    || target.span.longitude.doubleValue() == 0.0);

                if (animate) {
                    // Recorded before the animation starts, so cancelAnimation can stop and replay
                    // this move even if the animation call throws.
                    hasPendingMove = true;
                    pendingRequest = new PendingMove(target, true, tight);

                    if (isPointOnly && !tight) {
                        MyLocationMapFragment frag = (MyLocationMapFragment)view;
                        Point2 pt = finalTarget.point;
                        if (pt == null) throw new IllegalArgumentException("point");
                        // Animation needs a resumed fragment with a ready map; otherwise the
                        // camera jumps with moveCameraToPoint.
                        if (frag.isResumed() && frag.mapReady) {
                            DelegateWrapper update = MapMoves.toPoint(AppUtils.toLatLng(pt));
                            frag.pendingMove = false;
                            frag.gestureActive = true;
                            try {
                                // cameraListener receives the animation callbacks; an exception
                                // here is only logged.
                                frag.mapView.animateCamera(update, 1100, frag.cameraListener);
                            } catch (Exception ex) {
                                frag.logger.error(
                                    "Exception during camera animation. Target point: " + pt.toString(), ex);
                            }
                            // Without this return, the instant move below would also run after the
                            // animation started.
                            return;
                        }
                        frag.moveCameraToPoint(pt);
                    } else {
                        MyLocationMapFragment frag = (MyLocationMapFragment)view;
                        Logger2 logger = frag.logger;
                        CameraChangeRelay listener = frag.cameraListener;
                        if (frag.isResumed() && frag.mapReady) {
                            // A bounds update that fits finalTarget.
                            DelegateWrapper boundsUpdate = frag.buildBoundsUpdate(finalTarget);
                            frag.pendingMove = false;
                            frag.gestureActive = true;
                            try {
                                frag.mapView.animateCamera(boundsUpdate, 1100, listener);
                            } catch (Exception ex) {
                                logger.error(
                                    "Exception during camera animation. Target square: " + finalTarget.toString(), ex);
                                // If the bounds animation throws, the camera animates to the
                                // center point alone, and a second failure is only logged.
                                DelegateWrapper fallback = MapMoves.toPoint(
                                    AppUtils.toLatLng(finalTarget.point));
                                try {
                                    frag.mapView.animateCamera(fallback, 1100, listener);
                                } catch (Exception ex2) {
                                    logger.error(
                                        "Exception during camera animation. Target point: " + finalTarget.point.toString(), ex2);
                                }
                            }
                        } else {
                            // The map is not ready, so the camera jumps to the square instead.
                            frag.moveCameraToSquare(finalTarget);
                        }
                    }
                } else {
                    // The non-animated path makes the same point-or-square choice but does not
                    // check fragment readiness here.
                    if (isPointOnly && !tight) {
                        Point2 pt = finalTarget.point;
                        ((MyLocationMapFragment)view).moveCameraToPoint(pt);
                    } else {
                        ((MyLocationMapFragment)view).moveCameraToSquare(finalTarget);
                    }
                }
            }
        } else {
            // Replaces any earlier queued request.
            queuedRequest = pending;
        }
    }

    public final void applyQueuedRequest() {
        PendingMove queued = queuedRequest;
        // While suspended the request stays queued until a later call.
        if (queued != null && !suspended) {
            moveCamera((Square)queued.target, queued.animate, queued.tight);
            queuedRequest = null;
        }
    }

    public final void cancelAnimation(final boolean restorePending) {
        // Without an animated move in flight this is a no-op, and queuedRequest is left as it is.
        if (this.hasPendingMove) {
            final SilentView silentView = (SilentView)this.view;
            if (silentView != null) {
                MapController mapView = ((MyLocationMapFragment)silentView).mapView;
                try {
                    // binder call 8 on the map delegate
                    MapDelegateProxy proxy = (MapDelegateProxy)mapView.delegate;
                    proxy.callVoid(proxy.newRequest(), 8);
                } catch (RemoteException ex) {
                    // A RemoteException from the delegate call is rethrown wrapped in z_2, not
                    // logged.
                    throw new z_2(16, ex);
                }
            }
            // Both are cleared even when no view is bound, so the stopped move cannot replay from
            // the queue.
            this.queuedRequest = null;
            this.hasPendingMove = false;
            // hasPendingMove is already false here, so the cancelAnimation(false) inside
            // moveCamera does nothing and the replay is not cancelled again.
            if (restorePending) {
                final PendingMove pendingRequest = this.pendingRequest;
                if (pendingRequest != null) {
                    this.moveCamera((Square)pendingRequest.target, false, pendingRequest.tight);
                    this.pendingRequest = null;
                }
            }
        }
    }

    { this.logger = Logger2.forClass(CameraPresenter.class); }

    public CameraPresenter(final LocationIntentReceiver intentReceiver, final StateMapper stateMapper) {
        super(intentReceiver, stateMapper);
        // Initial values: location button invisible, mapTypeProperty and zoomEnabledProperty
        // false, scrolling enabled. Each property is paired with its own ViewUpdater.
        this.visibleProperty = new ObservableProperty(this, LocationButtonState.INVISIBLE, new ViewUpdater(7));
        this.mapTypeProperty = new ObservableProperty(this, Boolean.FALSE, new ViewUpdater(8));
        this.zoomEnabledProperty = new ObservableProperty(this, Boolean.FALSE, new ViewUpdater(9));
        this.scrollEnabledProperty = new ObservableProperty(this, Boolean.TRUE, new ViewUpdater(10));
        this.idleListeners = new Stream2();
        this.moveListeners = new Stream2();
        this.startListeners = new Stream2();
        this.stopListeners = new Stream2();
        this.changeListeners = new Stream2();
        // Handed to the fragment on bind and removed from it on unbind.
        this.cameraListener = new EchConfigAdapter(this, 0);
    }
}
