package app.orderstate;

import app.api.VehicleType;

import app.controller.ActivityBaseController;

import app.di.AppComponent2;

import app.base.BaseFragment;

import app.tasks.ComponentHolder;

import app.screen2.BaseScreen;

import session.MeasurementSession;

public abstract class OrderScreen extends ActivityBaseController {
    public NavigationAction navigationAction;
    public BaseScreen rootPresenter;
    // The listeners that this screen's views have bound.
    public final ListenerLifecycle lifecycle = new ListenerLifecycle();
    /** Whether the screen offers the chat with the driver (the order has a chat); set by the screen. */
    public boolean chatEnabled;

    public abstract void bindDetails(AppComponent2 component);

    // The trip screen's parts (TripFragment): the order the screen heads (its id), the parts that
    // live with it (its map, its listener), whether it closes sliding to the right, and its view
    // model, which is the screen's session (createController gives it).
    public Object header;
    public final Listeners listeners = new Listeners();
    public boolean slideFromRight;

    /** The tags the screen waits under (the order confirmation's cancel waits under "cancelRequestingDriver"). */
    public final java.util.HashSet waitingTags = new java.util.HashSet();

    public final void setWaiting(boolean waiting, String tag) {
        if (waiting) {
            waitingTags.add(tag);
        } else {
            waitingTags.remove(tag);
        }
    }

    public final void setHeader(Object header) {
        this.header = header;
    }

    public final BaseScreen getPresenter() {
        return rootPresenter;
    }

    public final void setPresenter(BaseScreen presenter) {
        this.rootPresenter = presenter;
    }

    /** The screen's parts; one that follows the screen's view is told when a view binds or unbinds. */
    public final class Listeners extends java.util.ArrayList<Object> {
        @Override
        public boolean add(Object part) {
            if (part instanceof app.ui6.ViewLifecycle) {
                addListener((app.ui6.ViewLifecycle) part);
            }
            return super.add(part);
        }
    }

    /** The signed-in user's session as a screen follows it: its states, from the one now on. */
    public static final class UserSession {
        public final v60.b_2 changes = v60.b_2.H();
    }

    public final UserSession session() {
        UserSession user = new UserSession();
        host.userSession.addListener(new app.action.AuthEventDispatcher(user.changes, 2));
        return user;
    }

    /** The trip screen takes its parts from the trip component (built over the graph's AppComponent2). */
    public void inject(app.component.TripComponent component) {
    }

    /** The order screen takes its parts from the order component. */
    public void inject(app.di.OrderComponent component) {
    }

    public final void setChatEnabled(boolean enabled) {
        this.chatEnabled = enabled;
    }

    /**
     * The vehicle type is stored only when the main controller is a BaseFragment; otherwise it is
     * dropped.
     */
    public final void setPickupInfo(VehicleType vehicleType) {
        MeasurementSession session = this.session;
        if (session instanceof BaseFragment) {
            ((BaseFragment) session).vehicleType = vehicleType;
        }
    }

    /** Redraws the screen: its view, if one is set, is handed to the screen again (update). */
    public final void refreshState() {
        update();
    }

    /** Forgets the step chosen so far (NONE), before the screen opens the next one itself. */
    public final void resetPending() {
        navigationAction = NavigationAction.NONE;
    }

    @Override
    public final MeasurementSession createController() {
        // Returns rootPresenter as it stands at call time, which is null if it has not been set.
        return rootPresenter;
    }

    @Override
    public final void setupViews() {
        bindDetails(host.appComponent.tripRepository);
    }

    public OrderScreen(ComponentHolder componentHolder) {
        super(componentHolder);
        // Starts as NONE, so a screen that never sets an action leads to step 1.
        navigationAction = NavigationAction.NONE;
    }
}
