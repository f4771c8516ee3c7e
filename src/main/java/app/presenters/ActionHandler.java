/*
 * Routes callbacks for WaypointPickerPresenter by opcode. accept applies incoming stream values to
 * the presenter or forwards them as screen commands: a new location, whether description is shown,
 * the busy point state, service availability, a location-services request, the confirm flag or the
 * selected waypoint. apply builds the per-waypoint checks. The two halves are linked because the
 * opcode-0 check pipeline creates further ActionHandlers. Opcode 4 enables confirm when the check
 * is subscribed, and opcode 10 stores a successful result through the default accept branch.
 */
package app.presenters;
import app.view.ScreenCommand;

import app.availability.Kind;
import app.map.marker.SessionController;
import functions.Callback;
import functions.Consumer;
import app.holder4.MultiHolder;
import app.mapview.MapOverlay;
import app.route.MarkerPresenter;
import app.message.Location2;
import app.message.Waypoint;
import app.render.OverlayRenderer;
import resolution.LocationResolution;
import reactive.Observable;
import reactive.Single;
import app.singles.SingleTransform;
import app.sources.SourceHandler;
import app.steps.SingleStep;
import x50.Disposable;
import app.controller.Controller;
import app.ui.model.PointState;
import app.ui.model.ViewCommand;
import app.util3.GeoUtils;

public final class ActionHandler
implements Callback,
Consumer {
    /**
     * Picks the branch in both accept and apply, and each method reads it on its own terms. For
     * example, 0 falls through to the waypoint setter in accept but builds the full check pipeline
     * in apply.
     */
    public final int opcode;
    public final WaypointPickerPresenter owner;
    public ActionHandler(WaypointPickerPresenter waypointPickerPresenter, int opcode) {
        this.opcode = opcode;
        this.owner = waypointPickerPresenter;
    }

    @Override
    public void accept(Object object) {
        switch (this.opcode) {
            case 9: {
                // Stores the location and moves the marker to it. A null location hides the
                // marker, and the overlay is only touched when visibility actually changes and a
                // renderer exists.
                SessionController sessionController = this.owner.mapState;
                Location2 location2 = (Location2)object;
                sessionController.location = location2;
                MarkerPresenter markerPresenter = sessionController.marker;
                markerPresenter.updatePosition(location2);
                boolean visible = location2 != null;
                if (markerPresenter.visible != visible) {
                    markerPresenter.visible = visible;
                    OverlayRenderer overlayHolder = markerPresenter.renderer;
                    if (overlayHolder != null) {
                        ((MapOverlay)overlayHolder.overlay).setVisibility(visible);
                    }
                }
                // refresh(true) runs for every location. A new location request is made only while
                // no waypoint is selected, so a selection stops requests from this path.
                sessionController.refresh(true);
                if (this.owner.selectedWaypoint != null) return;
                sessionController.requestLocation();
                return;
            }
            case 8: {
                ((Boolean)object).booleanValue();
                this.owner.showDescription = true;
                return;
            }
            case 7: {
                Boolean working = (Boolean)object;
                Controller controller = this.owner;
                controller.getClass();
                // true maps to WORKING and false to IDLE. A null Boolean throws when unboxed.
                PointState pointState = working != false ? PointState.WORKING : PointState.IDLE;
                controller.emitIntentWithData(ScreenCommand.SET_POINT_STATE, pointState);
                return;
            }
            case 6: {
                Kind kind = (Kind)object;
                ScreenCommand viewCommand = ScreenCommand.SHOW_SERVICE_AVAILABILITY;
                this.owner.emitIntentWithData(viewCommand, kind);
                return;
            }
            case 5: {
                LocationResolution request = (LocationResolution)object;
                ScreenCommand viewCommand = ScreenCommand.REQUEST_LOCATION_SERVICES;
                this.owner.emitIntentWithData(viewCommand, request);
                return;
            }
            case 4: {
                // Runs as the doOnSubscribe hook of the opcode-0 pipeline below. The subscription
                // handle is ignored and confirm is enabled as soon as a check starts.
                Disposable task2 = (Disposable)object;
                this.owner.canConfirm.onNext(true);
                return;
            }
            case 2: {
                Boolean enabled = (Boolean)object;
                ScreenCommand viewCommand = ScreenCommand.ENABLE_CONFIRM;
                this.owner.emitIntentWithData(viewCommand, enabled);
                return;
            }
            default: 
        }
        // Opcodes not handled above land here, including 0, 1, 3 and 10. The opcode-10 handler is
        // the doOnSuccess hook in apply, so a successful check stores its Waypoint as the
        // selection.
        Waypoint waypoint = (Waypoint)object;
        this.owner.setSelectedWaypoint(waypoint);
    }

    @Override
    public Object apply(Object object) {
        Single single;
        // Every opcode casts its input to Waypoint first. The default branch copes with null by
        // passing a null location to the geocoder.
        Waypoint waypoint = (Waypoint)object;
        switch (this.opcode) {
            default: {
                // Non-pickup waypoints skip geocoding and are reported AVAILABLE at once.
                if (!this.owner.isPickup) {
                    single = Single.just(Kind.AVAILABLE);
                    return single;
                }
                MultiHolder multiHolder = this.owner.geocoder;
                int index = GeoUtils.DEFAULT_INDEX;
                Location2 location2 = waypoint != null ? waypoint.location : null;
                // For pickups, the geocoder is asked about the waypoint location, and
                // WaypointAvailabilityFunction mode 0 turns that result into the availability
                // value.
                Single single2 = multiHolder.observeItem(location2);
                WaypointAvailabilityFunction waypointAvailabilityFunction = new WaypointAvailabilityFunction(this.owner, waypoint, 0);
                single2.getClass();
                SingleTransform singleTransform = new SingleTransform(single2, waypointAvailabilityFunction, 1);
                return com.bumptech.glide.d_2.q(singleTransform);
            }
            case 1: {
                single = this.owner.checkWaypoint(waypoint);
                return single;
            }
            case 0: 
        }
        // Opcode 0 is the full check, in this order: validate the waypoint, post-process it with
        // WaypointAvailabilityFunction mode 2, enable confirm on subscribe (opcode 4), wrap it
        // with ResetRunnable mode 0, and select the waypoint on success (opcode 10). ResetRunnable
        // mode 1 then runs whether the check succeeds, fails or is disposed.
        Single single3 = this.owner.checkWaypoint(waypoint);
        WaypointAvailabilityFunction waypointAvailabilityFunction = new WaypointAvailabilityFunction(this.owner, waypoint, 2);
        single3.getClass();
        SingleStep singleStep = new SingleStep(single3, waypointAvailabilityFunction, 1);
        Observable observable = com.bumptech.glide.d_2.o(singleStep).doOnSubscribe(new ActionHandler(this.owner, 4));
        ResetRunnable resetRunnable = new ResetRunnable(this.owner, 0);
        observable.getClass();
        return com.bumptech.glide.d_2.o(new SourceHandler(observable, resetRunnable, 2)).doOnSuccess(new ActionHandler(this.owner, 10)).doFinally(new ResetRunnable(this.owner, 1));
    }
}
