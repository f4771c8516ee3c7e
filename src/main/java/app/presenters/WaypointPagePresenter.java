/*
 * Drives a waypoint page that edits a single place. It starts from a given waypoint or one built
 * from a stored location, feeds place and address updates into a SessionController, and reports
 * waypoint, confirm and description state to the view through emitIntentWithData. bindDetails must
 * supply datePicker before the constructor and subscribeToEvents read it. subscribeToEvents
 * registers every stream subscription in subscriptions, and onFinishInternal disposes the editor
 * separately. Events close the page, clear the waypoint first, or apply a location resolution and
 * run a stored pendingAction once.
 */
package app.presenters;
import app.view.ScreenCommand;

import app.action.ActionEvent;
import action.ActionPayload;
import app.callbacks.ScreenCallback;
import app.checks.Checks;
import app.consumers.EmptyConsumer;
import app.map.marker.SessionController;
import app.data2.MultiTypeCallback;
import app.di.AppComponent2;
import app.errors.ErrorHandler;
import app.geo.GeoCallbackDispatcher;
import app.transport.LocationPermissionHelper;
import app.location.LocationFetcher;
import app.sync.ComponentHolder;
import app.message.AddressType;
import app.message.Location2;
import app.message.Waypoint;
import app.order.status.ActionCallback;
import app.orderstate.OrderScreen;
import app.event.SelectAction;
import app.event.EnumObjectEvent25;
import app.permissions.PermissionResult;
import resolution.ResolutionChoice;
import reactive.ActivityObservable;
import reactive.Observable;
import app.defaults.EmptyAction;
import app.rx.RxSchedulers;
import app.sources.ImageSource;
import app.steps.ObservableStep;
import subjects.ValueSubject;
import app.rx.observers.ConsumerObserver;
import app.sync.ComponentHolder;
import x50.Disposable;
import app.transform.FilterTransform;
import app.transform.CallbackTransform;
import operators.Transform;
import app.ui.model.ViewCommand;
import app.ui.model.WaypointType;
import app.util3.GeoUtils;

public final class WaypointPagePresenter
extends OrderScreen {
    /**
     * Starts at false and is combined with the editor's waypoint subject to drive the opcode-5
     * AttributeList.
     */
    public final ValueSubject enabledSubject;
    public final LocationPermissionHelper pinController;
    public final SessionController editor;
    public Runnable pendingAction;
    public com.google.android.material.datepicker.i_2 datePicker;
    public LocationFetcher settings;
    public Waypoint waypoint;
    public boolean showDescription;

    public WaypointPagePresenter(app.tasks.ComponentHolder componentHolder, Waypoint waypoint) {
        super(componentHolder);
        this.enabledSubject = ValueSubject.withDefault(false);
        this.argumentFactory = new ConfigTable(11);
        this.pinController = new LocationPermissionHelper(host.getLocationProvider(), host.getPreferences(), host.getConfigStore());
        this.editor = new SessionController(new ScreenCallback(this, 13));
        if (waypoint == null || waypoint.location == null) {
            // datePicker is assigned only in bindDetails, so this read depends on bindDetails
            // having run during the super constructor. Without a stored location, the waypoint
            // stays null.
            Location2 location2 = ((ComponentHolder)this.datePicker.b).getSettings();
            if (location2 != null) {
                int index = GeoUtils.DEFAULT_INDEX;
                waypoint = new Waypoint(AddressType.LOCATION);
                waypoint.location = location2;
            } else {
                waypoint = null;
            }
        }
        this.waypoint = waypoint;
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();
        ActionCallback actionCallback = new ActionCallback(this, 1);
        addListener(actionCallback);
        Waypoint waypoint = this.waypoint;
        SessionController editor = this.editor;
        // The editor receives the waypoint before updateWaypoint pushes it to the view, so both
        // start from the same value.
        editor.setWaypoint(waypoint);
        ValueSubject waypointSubject = editor.waypointSubject;
        this.updateWaypoint(this.waypoint);
        ActivityObservable activityObservable = ((ComponentHolder)this.datePicker.b).getPlaceSubject();
        MultiTypeCallback multiTypeCallback = new MultiTypeCallback(editor, 12);
        ErrorHandler errorHandler = RxSchedulers.ON_ERROR;
        EmptyAction emptyAction = RxSchedulers.EMPTY_ACTION;
        activityObservable.getClass();
        ConsumerObserver placeSubscriber = new ConsumerObserver(multiTypeCallback, errorHandler);
        // Place updates from the shared place subject go to the editor through MultiTypeCallback
        // mode 12; errors go to the global handler.
        activityObservable.subscribe(placeSubscriber);
        GeoCallbackDispatcher geoCallbackDispatcher = new GeoCallbackDispatcher(28);
        // Address changes pass through GeoCallbackDispatcher modes 28 and 29, and each item also
        // reaches AttributeList mode 2 through the tap.
        ActivityObservable addressChanges = editor.addressChanges.transform(geoCallbackDispatcher);
        GeoCallbackDispatcher geoCallbackDispatcher2 = new GeoCallbackDispatcher(29);
        addressChanges.getClass();
        ActivityObservable mapped = com.bumptech.glide.d_2.p(new Transform(addressChanges, geoCallbackDispatcher2, 3));
        AttributeList attributeList = new AttributeList(this, 2);
        EmptyConsumer emptyConsumer = RxSchedulers.EMPTY_CONSUMER;
        mapped.getClass();
        CallbackTransform tapTransform = new CallbackTransform(mapped, attributeList, emptyConsumer, emptyAction);
        ActivityObservable tapped = com.bumptech.glide.d_2.p(tapTransform);
        ActivityObservable started;
        Waypoint waypoint2 = this.waypoint;
        // Only a LOCATION waypoint is replayed first. Otherwise the stream starts with the
        // ImageSource-based observable.
        if (waypoint2 != null && waypoint2.type == AddressType.LOCATION) {
            Observable observable = Observable.just(waypoint2);
            started = tapped.startWith(observable);
        } else {
            Observable observable = com.bumptech.glide.d_2.o(ImageSource.INSTANCE);
            started = tapped.startWith(observable);
        }
        AttributeList attributeList2 = new AttributeList(this, 3);
        started.getClass();
        ObservableStep observableStep = new ObservableStep(started, attributeList2, 1);
        ActivityObservable stepped = com.bumptech.glide.d_2.p(observableStep);
        AttributeList attributeList3 = new AttributeList(this, 2);
        stepped.getClass();
        ConsumerObserver waypointSubscriber = new ConsumerObserver(attributeList3, errorHandler);
        stepped.subscribe(waypointSubscriber);
        DispatchFunctions dispatchFunctions = new DispatchFunctions(0);
        waypointSubject.getClass();
        // DispatchFunctions opcode 0 returns each value unboxed as a Boolean, so only true values
        // reach AttributeList mode 4.
        FilterTransform filterTransform = new FilterTransform(waypointSubject, dispatchFunctions::test, 5);
        ActivityObservable filtered = com.bumptech.glide.d_2.p(filterTransform);
        AttributeList attributeList4 = new AttributeList(this, 4);
        filtered.getClass();
        ConsumerObserver filteredSubscriber = new ConsumerObserver(attributeList4, errorHandler);
        filtered.subscribe(filteredSubscriber);
        DispatchFunctions dispatchFunctions2 = new DispatchFunctions(1);
        // DispatchFunctions opcode 1 ORs the two Booleans, so AttributeList mode 5 sees true when
        // either the enabled flag or the waypoint subject is true.
        ActivityObservable combined = ActivityObservable.combineLatest(this.enabledSubject, waypointSubject, dispatchFunctions2::apply);
        AttributeList attributeList5 = new AttributeList(this, 5);
        combined.getClass();
        ConsumerObserver combinedSubscriber = new ConsumerObserver(attributeList5, errorHandler);
        combined.subscribe(combinedSubscriber);
        Disposable[] task2Array = new Disposable[]{placeSubscriber, waypointSubscriber, filteredSubscriber, combinedSubscriber};
        // Registering all four subscribers ties their lifetime to the screen's subscriptions
        // container.
        this.subscriptions.addAll(task2Array);
        this.emitIntentWithData(ScreenCommand.SET_WAYPOINT_TYPE, WaypointType.PLACE);
    }

    @Override
    public final void bindDetails(AppComponent2 appComponent2) {
        this.rootPresenter = appComponent2.screenFeature();
        // Supplies the datePicker that the constructor and subscribeToEvents dereference, and
        // fails early if there is no current-user fetcher.
        this.datePicker = appComponent2.requestFactoryAdapter();
        LocationFetcher locationFetcher = appComponent2.serviceComponent.getCurrentUser();
        Checks.notNull(locationFetcher);
        this.settings = locationFetcher;
    }

    public final void updateWaypoint(Waypoint waypoint) {
        this.waypoint = waypoint;
        // Confirm is enabled only when a waypoint has an address. A waypoint built from a bare
        // location therefore keeps confirm off until an address is set.
        boolean confirmEnabled = waypoint != null && waypoint.address != null;
        this.emitIntentWithData(ScreenCommand.ENABLE_CONFIRM, confirmEnabled);
        this.emitIntentWithData(ScreenCommand.SHOW_WAYPOINT, waypoint);
        if (this.showDescription) {
            this.emitIntentWithData(ScreenCommand.SHOW_DESCRIPTION, waypoint);
        }
    }

    /**
     * The cast requires an EnumObjectEvent25; other event types throw ClassCastException. Ordinals
     * other than 0, 1 and 2 are ignored.
     */
    @Override
    public final void onEvent(ActionEvent actionEvent) {
        ActionPayload payloadEvent = (EnumObjectEvent25)actionEvent;
        switch (((SelectAction)payloadEvent.action).ordinal()) {
            default: {
                return;
            }
            case 2: {
                ResolutionChoice permissionResult = (ResolutionChoice)payloadEvent.payload;
                this.pinController.handleResolution(permissionResult);
                // The pending action runs at most once after a resolution and is cleared
                // afterwards. If it throws, it is not cleared.
                Runnable runnable = this.pendingAction;
                if (runnable == null) return;
                runnable.run();
                this.pendingAction = null;
                return;
            }
            case 1: {
                this.finish2();
                return;
            }
            case 0: 
        }
        // Ordinal 0 clears the waypoint before finishing; ordinal 1 finishes and keeps it.
        this.waypoint = null;
        this.finish2();
    }

    @Override
    public final void onFinishInternal() {
        super.onFinishInternal();
        // The editor is not in subscriptions, so it must be disposed here after the base cleanup.
        this.editor.dispose();
    }
}
