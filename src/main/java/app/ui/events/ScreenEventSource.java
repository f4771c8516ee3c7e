package app.ui.events;

import app.transition.TransitionType;
import app.component.ComponentHolder;

/**
 * The navigator that the screen navigators open screens through (PassengerNavigator).
 */
public interface ScreenEventSource extends ComponentHolder {

    void launchActivity(Class activityClass, int controllerId, TransitionType transition);

    void openAddCreditCard(int requestCode, TransitionType enterAnim);

    void openPaymentAccountDetails(int requestCode);
}
