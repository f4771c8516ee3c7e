package app.profile;

import app.controller.Controller;
import app.navigation.PassengerNavigator;
import app.presenters.MainScreenPresenter;
import app.transition.TransitionType;
import com.lanviren.taxi.customer.view.CustomerConfirmOrderActivity;

/**
 * The main screen's order step (a child of its flow, BaseOrderScreen.pendingTask): its child is the
 * confirmation of the order the main screen makes (PickupConfirmController over the screen's order
 * stream), shown on CustomerConfirmOrderActivity.
 */
public class ProfileContainerController extends ChildContainerController {
    public ProfileContainerController(Controller rootController, MainScreenPresenter router) {
        super(rootController, router);
    }

    @Override
    public Controller createChild() {
        return new PickupConfirmController(this, router.context, router.scheduleController);
    }

    /** Opens the confirmation's screen with its controller's id. */
    @Override
    public void showStep(int controllerId, PassengerNavigator passengerNavigator) {
        passengerNavigator.launchActivity(CustomerConfirmOrderActivity.class, controllerId, TransitionType.RIGHT_TO_LEFT);
    }
}
