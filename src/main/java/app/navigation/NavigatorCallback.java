/*
 * Opens one activity, with one transition, picked by a numeric kind fixed at construction. On
 * accept, the navigator is cast to ScreenEventSource and the received integer is passed on as the
 * request code, so each instance always opens the same screen. OrderNavigator.pickAddress builds
 * one with kind 10 for address selection.
 */
package app.navigation;

import java.util.function.Consumer;

import app.transition.TransitionType;
import app.ui.events.ScreenEventSource;
import com.lanviren.taxi.android.presentation.view.RegionPickerActivity;
import com.lanviren.taxi.android.presentation.view.SelectAddressActivity;
import com.lanviren.taxi.customer.view.CustomerEditStopsActivity;
import com.lanviren.taxi.customer.view.CustomerOnboardingActivity;
import com.lanviren.taxi.customer.view.CustomerPickupTimeActivity;
import com.lanviren.taxi.customer.view.CustomerSelectPaymentActivity;
import com.lanviren.taxi.customer.view.CustomerTaxiOptionsActivity;
import com.lanviren.taxi.customer.view.CustomerWalletActivity;

/**
 * Opens the screen chosen by kind through the navigator (the target), with the received value as
 * the request code:
 * 3: region picker; 5: profile deletion (its code, VerificationCodePresenter); 6: pickup time (preorder); 9: wallet; 10: address selection (new saved place);
 * 11: onboarding; 18: payment method selection; 21: stops editing; 25: tariff options.
 */
public final class NavigatorCallback implements Consumer<Integer> {
    public final Object navigator;
    public final int kind;

    public NavigatorCallback(Object navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public void accept(Integer requestCode) {
        // The navigator must implement ScreenEventSource; any other object fails here with a
        // ClassCastException before the kind is looked at.
        ScreenEventSource screens = (ScreenEventSource) navigator;
        // Unboxing throws a NullPointerException if accept is given null.
        int code = requestCode;
        // Each listed kind launches one activity and returns. Pickup time fades in, wallet and
        // stops editing slide right to left, and the rest rise from the bottom.
        switch (kind) {
            case 3:
                screens.launchActivity(RegionPickerActivity.class, code, TransitionType.FROM_BOTTOM);
                return;
            case 5:
                screens.launchActivity(com.lanviren.taxi.android.presentation.view.ProfileDeletionActivity.class, code, TransitionType.FROM_BOTTOM);
                return;
            case 6:
                screens.launchActivity(CustomerPickupTimeActivity.class, code, TransitionType.FADE);
                return;
            case 9:
                screens.launchActivity(CustomerWalletActivity.class, code, TransitionType.RIGHT_TO_LEFT);
                return;
            case 10:
                screens.launchActivity(SelectAddressActivity.class, code, TransitionType.FROM_BOTTOM);
                return;
            case 11:
                screens.launchActivity(CustomerOnboardingActivity.class, code, TransitionType.FROM_BOTTOM);
                return;
            case 18:
                screens.launchActivity(CustomerSelectPaymentActivity.class, code, TransitionType.FROM_BOTTOM);
                return;
            case 21:
                screens.launchActivity(CustomerEditStopsActivity.class, code, TransitionType.RIGHT_TO_LEFT);
                return;
            case 25:
                screens.launchActivity(CustomerTaxiOptionsActivity.class, code, TransitionType.FROM_BOTTOM);
                return;
            // Any kind without a case, such as 0 or 7, launches nothing and returns.
            default:
                return;
        }
    }
}
