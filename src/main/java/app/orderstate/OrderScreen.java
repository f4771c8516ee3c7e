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
