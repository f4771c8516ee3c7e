package app.profile;

import app.controller.Controller;
import app.navigation.PassengerNavigator;
import app.order4.OrderSummaryController;
import app.presenters.MainScreenPresenter;
import app.transition.TransitionType;
import com.lanviren.taxi.customer.view.CustomerOrderSummaryActivity;

/**
 * The main screen's order step before the confirmation: its child is the order screen (OrderSummaryController over
 * the screen's order stream) on CustomerOrderSummaryActivity; its order button closes it and shows the confirmation.
 */
public final class OrderSummaryStep extends ChildContainerController {
    public final ProfileContainerController confirmation;

    public OrderSummaryStep(Controller rootController, MainScreenPresenter router, ProfileContainerController confirmation) {
        super(rootController, router);
        this.confirmation = confirmation;
    }

    @Override
    public Controller createChild() {
        return new OrderSummaryController(this, router.context, router.scheduleController);
    }

    @Override
    public void showStep(int controllerId, PassengerNavigator passengerNavigator) {
        passengerNavigator.launchActivity(CustomerOrderSummaryActivity.class, controllerId, TransitionType.RIGHT_TO_LEFT);
    }

    /** The order screen is done: it closes, and the confirmation opens over the main screen. */
    public void goOn(Controller summary) {
        summary.finish2();
        confirmation.show();
    }
}
