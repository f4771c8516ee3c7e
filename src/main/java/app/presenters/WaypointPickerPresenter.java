/*
 * Runs a map screen for choosing one route point: the pickup when the index is 0, otherwise a
 * drop-off. The constructor takes the starting waypoint from the order stream. bindDetails
 * supplies the location source, region lookup and scheduler that subscribeToEvents and
 * checkWaypoint use, so it must run before them. subscribeToEvents seeds the map controller,
 * builds an update stream from its moves and an initial waypoint, and feeds it and the map states
 * to several ActionHandler kinds. onAction finishes the screen or replays a deferred action after
 * a resolution choice.
 */
package app.presenters;
import app.view.ScreenCommand;
import app.presenters.ActionHandler;
import app.presenters.ModelCallable;
import app.presenters.ConfigTable;

import app.event.EnumObjectEvent25;
import app.event.SelectAction;
import app.analytics.Analytics;
import app.attach.AttachCallback;
import app.orderstate.OrderScreen;
import app.component.ServiceComponent;
import app.di.AppComponent2;
import app.action.ActionEvent;
import app.functions.PositionFunctions;
import app.holder4.MultiHolder;
import app.location.LocationFetcher;
import app.map.marker.SessionController;
import app.mapcallbacks.MapStateCallback;
import app.message.AddressType;
import app.message.Location2;
import app.message.Waypoint;
import app.order3.CreateOrderStream;
import app.permissions.PermissionResult;
import resolution.ResolutionChoice;
import app.processor.Processor;
import app.store.WaypointValue;
import app.tasks.ComponentHolder;
import app.tracking.MapSelectParams;
import app.transport.LocationPermissionHelper;
import app.ui.model.ViewCommand;
import app.ui.model.WaypointKind;
import app.util2.AppUtils;

public final class WaypointPickerPresenter extends OrderScreen {
    /**
     * Its states and moves streams feed subscribeToEvents, and it is disposed after the base
     * cleanup in onFinishInternal.
     */
    public final SessionController mapState;
    public final LocationPermissionHelper mapController;
    /**
     * Set from AppUtils.isRoundTrip on the order stream. WaypointAvailabilityFunction reads it for
     * the tariff match.
     */
    public final boolean includeThirdParty;
    public final boolean isPickup;
    /**
     * The route point index. It also picks PICKUP or DROPOFF and goes into each Map_Select event.
     */
    public final int waypointIndex;
    public MultiHolder geocoder;
    /**
     * Starts as the route point's waypoint, or null when that point holds none.
     * setSelectedWaypoint replaces it and ordinal 0 of onAction clears it.
     */
    public Waypoint selectedWaypoint;
    public LocationFetcher locationSource;
    public reactive.Clock scheduler;
    /**
     * Run at most once per resolution choice, then cleared so a later choice does not repeat it.
     */
    public Runnable pendingAction;
    public boolean showDescription;
    /**
     * Set in bindDetails. subscribeToEvents reads the last known location and the place subject
     * through it.
     */
    public com.google.android.material.datepicker.i_2 component;
    /**
     * Starts as Boolean.FALSE and is paired with the map states to drive ActionHandler kind 7.
     */
    public final v60.b_2 canConfirm = v60.b_2.I(Boolean.FALSE);

    public WaypointPickerPresenter(ComponentHolder deps, CreateOrderStream cm, int i) {
        super(deps);
        argumentFactory = new ConfigTable(12);
        Processor app = host;
        mapController = new LocationPermissionHelper(app.getLocationProvider(), app.getPreferences(), app.getConfigStore());
        isPickup = i == 0;
        waypointIndex = i;
        includeThirdParty = AppUtils.isRoundTrip(cm);
        mapState = new SessionController(new MapStateCallback(this, 14));
        WaypointValue wpv = cm.routePoints.get(i);
        selectedWaypoint = (wpv != null) ? wpv.waypoint : null;
    }

    @Override
    public final void bindDetails(AppComponent2 component) {
        rootPresenter = component.screenFeature();
        this.component = component.requestFactoryAdapter();
        ServiceComponent core = component.serviceComponent;
        LocationFetcher loc = core.getCurrentUser();
        ob.a_2.g(loc);
        this.locationSource = loc;
        MultiHolder geocoder = component.host.repository();
        this.geocoder = geocoder;
        reactive.Clock scheduler = core.getTaskExecutor();
        ob.a_2.g(scheduler);
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();

        addListener(new app.order.status.ActionCallback(this, 2));

        SessionController ms = this.mapState;
        v60.b_2 states = ms.states;

        // Map states reach ActionHandler kind 8 through DispatchFunctions kind 4 here and through
        // kind 6 further down, so one handler serves both paths.
        w50.l stateD = com.bumptech.glide.d_2.p(new j60.d_2(states, new DispatchFunctions(4), 5));
        observers.CallbackObserver stateObserver = new observers.CallbackObserver(new ActionHandler(this, 8), b60.f_2.e);
        stateD.c(stateObserver);
        subscriptions.c(new x50.Disposable[] {stateObserver});

        // Drop-off points start with confirm enabled and a pickup starts with it disabled.
        // setSelectedWaypoint later sets it from whether the chosen waypoint has an address.
        Boolean confirmVis = !isPickup;
        emitIntentWithData(ScreenCommand.ENABLE_CONFIRM, confirmVis);

        WaypointKind wpm = waypointIndex == 0 ? WaypointKind.PICKUP : WaypointKind.DROPOFF;
        emitIntentWithData(ScreenCommand.SET_WAYPOINT_TYPE, wpm);

        // Without a preset waypoint, start from the last known location
        Waypoint loc = selectedWaypoint;
        if (loc == null) {
            Location2 lastLocation = ((app.sync.ComponentHolder) component.b).getSettings();
            if (lastLocation != null) {
                loc = new Waypoint(AddressType.LOCATION);
                loc.location = lastLocation;
            } else {
                loc = null;
            }
        }
        // Receives null when there is neither a preset waypoint nor a last known location.
        ms.setWaypoint(loc);

        // A preset waypoint without a location was handed to setWaypoint above, but it still takes
        // the ModelCallable paths below.
        boolean hasLoc = selectedWaypoint != null && selectedWaypoint.location != null;
        w50.l posEvts = ms.moves;
        w50.g_2 presetPos;
        if (hasLoc) {
            presetPos = com.bumptech.glide.d_2.o(h60.o_2.a);
        } else {
            // ModelCallable is used only when there is no preset location. Kind 0 feeds
            // the move stream and kind 1 feeds the initial value.
            presetPos = com.bumptech.glide.d_2.o(new h60.x_2(new ModelCallable(this, 0)));
        }

        // Moves, together with presetPos, go through PositionFunctions kind 28 and are then mapped
        // into waypoints by kind 29.
        w50.l filtered = posEvts.z(presetPos).j(new PositionFunctions(28));
        w50.l waypts = com.bumptech.glide.d_2.p(new j60.h0_2(filtered, new PositionFunctions(29), 3));

        w50.g_2 initial;
        if (hasLoc) {
            // With a preset location, the stream starts from that waypoint as is. Otherwise the
            // result of ModelCallable kind 1 passes through DispatchFunctions kind 2.
            initial = w50.g_2.j(selectedWaypoint);
        } else {
            w50.g_2 fetched = com.bumptech.glide.d_2.o(new h60.x_2(new ModelCallable(this, 1)));
            initial = com.bumptech.glide.d_2.o(new h60.w_2(fetched, new DispatchFunctions(2), 1));
        }
        w50.l updates = waypts.z(initial);

        w50.l locationUpdates = w50.l.wrapStream(((app.sync.ComponentHolder) component.b).getPlaceSubject());
        observers.CallbackObserver searchTask = new observers.CallbackObserver(new ActionHandler(this, 9), b60.f_2.e);
        locationUpdates.c(searchTask);

        w50.l stateD2 = com.bumptech.glide.d_2.p(new j60.d_2(states, new DispatchFunctions(6), 5));
        observers.CallbackObserver stateObserver2 = new observers.CallbackObserver(new ActionHandler(this, 8), b60.f_2.e);
        stateD2.c(stateObserver2);

        // updates is subscribed by three separate chains: ActionHandler 10 as a side step then 0,
        // handler 1 then 2, and handler 3 then 6.
        w50.l checked = com.bumptech.glide.d_2.p(
                new operators.ObservableDoOnEach(updates, new ActionHandler(this, 10), b60.f_2.d, b60.f_2.c));
        x50.Disposable executedD = com.bumptech.glide.d_2.p(new d60.d_2(checked, new ActionHandler(this, 0), 1)).C();

        w50.l updateCM = com.bumptech.glide.d_2.p(new j60.h0_2(updates, new ActionHandler(this, 1), 2));
        observers.CallbackObserver updateObserver = new observers.CallbackObserver(new ActionHandler(this, 2), b60.f_2.e);
        updateCM.c(updateObserver);

        w50.l checkWP = com.bumptech.glide.d_2.p(new j60.h0_2(updates, new ActionHandler(this, 3), 2));
        observers.CallbackObserver checkObserver = new observers.CallbackObserver(new ActionHandler(this, 6), b60.f_2.e);
        checkWP.c(checkObserver);

        // canConfirm and the map states are joined through DispatchFunctions kind 5 for
        // ActionHandler kind 7.
        w50.l confirmAction = w50.l.e(canConfirm, states, new DispatchFunctions(5)::apply);
        observers.CallbackObserver confirmObserver = new observers.CallbackObserver(new ActionHandler(this, 7), b60.f_2.e);
        confirmAction.c(confirmObserver);

        subscriptions.c(searchTask, stateObserver2, executedD, updateObserver, checkObserver, confirmObserver);
    }

    @Override
    public final void onAction(ActionEvent action) {
        EnumObjectEvent25 e = (EnumObjectEvent25) action;
        int ordinal = ((SelectAction) e.type).ordinal();
        int waypointIndex = this.waypointIndex;
        switch (ordinal) {
            case 0:
                // Cleared before finishing, so the screen ends with no selection and Map_Select
                // records false. Ordinal 1 keeps the selection and records true.
                selectedWaypoint = null;
                Analytics.trackEvent("Map_Select",
                        new MapSelectParams(waypointIndex, false));
                finish2();
                break;

            case 1:
                Analytics.trackEvent("Map_Select",
                        new MapSelectParams(waypointIndex, true));
                finish2();
                break;

            case 2:
                ResolutionChoice event = (ResolutionChoice) e.data;
                mapController.handleResolution(event);
                if (pendingAction != null) {
                    pendingAction.run();
                    pendingAction = null;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Confirm is enabled only when the waypoint and its address are both non-null, yet
     * SHOW_WAYPOINT is emitted even for null.
     */
    public final void setSelectedWaypoint(Waypoint value) {
        selectedWaypoint = value;
        boolean enabled = selectedWaypoint != null && selectedWaypoint.address != null;
        emitIntentWithData(ScreenCommand.ENABLE_CONFIRM, enabled);
        emitIntentWithData(ScreenCommand.SHOW_WAYPOINT, value);
        if (showDescription) {
            emitIntentWithData(ScreenCommand.SHOW_DESCRIPTION, value);
        }
    }

    /**
     * Drop-off points pass at once without a lookup. For a pickup, the region lookup gets the
     * point's location (null for a null point), and kind 1 of WaypointAvailabilityFunction turns
     * the response into the tariff match.
     */
    public final reactive.Single checkWaypoint(Waypoint point) {
        if (!isPickup)
            return reactive.Single.e(Boolean.TRUE);

        reactive.Single regionInfo = geocoder.observeItem(
                (point != null) ? point.location : null);
        WaypointAvailabilityFunction availability = new WaypointAvailabilityFunction(this, point, 1);
        return com.bumptech.glide.d_2.q(new singles.SingleMapper(regionInfo, availability, 1));
    }

    @Override
    public final void onFinishInternal() {
        super.onFinishInternal();
        mapState.dispose();
    }
}
