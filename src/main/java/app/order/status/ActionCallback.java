/*
 * Forwards view bind and unbind calls to one of several owners, chosen by the index fixed at
 * construction. Indexes 1 to 3 store the view as a RouteListener in a presenter or controller
 * field and register this callback with the owner's lifecycle. Index 4 passes the view to a
 * Consumer. Any other index pushes TRUE or FALSE into a Controller's state subject.
 */
package app.order.status;

import app.controller.Controller;
import app.presenters.WaypointPagePresenter;
import app.presenters.WaypointPickerPresenter;
import app.profile.PickupConfirmController;
import app.route.RouteListener;
import app.transition.DialogAction;
import app.ui6.ViewLifecycle;

import java.util.function.Consumer;

public final class ActionCallback implements ViewLifecycle {
    public final Object owner;
    public final int index;

    public ActionCallback(Object owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    private final void noOp(Object view) {}

    @Override
    public final void onBind(Object view) {
        // The owner's type must match the index; index 0 and any value above 4 take the default
        // branch and require a Controller.
        switch (index) {
            case 1:
                RouteListener listener2 = (RouteListener) view;
                WaypointPagePresenter presenter = (WaypointPagePresenter) owner;
                presenter.editor.set(listener2);
                presenter.lifecycle.register(true, this);
                break;
            case 2:
                RouteListener listener3 = (RouteListener) view;
                WaypointPickerPresenter pickerPresenter = (WaypointPickerPresenter) owner;
                pickerPresenter.mapState.set(listener3);
                pickerPresenter.lifecycle.register(true, this);
                break;
            case 3:
                RouteListener listener4 = (RouteListener) view;
                PickupConfirmController controller = (PickupConfirmController) owner;
                controller.stopSelector.set(listener4);
                controller.lifecycle.register(true, this);
                break;
            case 4:
                ((Consumer) owner).accept(view);
                break;
            default:
                app.transition.ControllerView event = (app.transition.ControllerView) view;
                ((Controller) owner).state.onNext(Boolean.TRUE);
                break;
        }
    }

    @Override
    public final void onUnbind(Object view) {
        // Unbinding runs the bind steps in reverse: it unregisters from the lifecycle first, then
        // clears the stored listener.
        switch (index) {
            case 1:
                RouteListener listener2 = (RouteListener) view;
                WaypointPagePresenter presenter = (WaypointPagePresenter) owner;
                presenter.lifecycle.unregister(this);
                presenter.editor.set(null);
                break;
            case 2:
                RouteListener listener3 = (RouteListener) view;
                WaypointPickerPresenter pickerPresenter = (WaypointPickerPresenter) owner;
                pickerPresenter.lifecycle.unregister(this);
                pickerPresenter.mapState.set(null);
                break;
            case 3:
                RouteListener listener4 = (RouteListener) view;
                PickupConfirmController controller = (PickupConfirmController) owner;
                controller.lifecycle.unregister(this);
                controller.stopSelector.set(null);
                break;
            case 4:
                break;
            default:
                app.transition.ControllerView event = (app.transition.ControllerView) view;
                ((Controller) owner).state.onNext(Boolean.FALSE);
                break;
        }
    }
}
