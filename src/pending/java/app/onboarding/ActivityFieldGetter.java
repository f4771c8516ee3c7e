package app.onboarding;

import app.collections.LazyValue;
import app.home.HomeContract;
import app.order4.OrderScreenView;
import app.sidemenu.SideMenuView;

import com.lanviren.taxi.android.presentation.view.AuthActivity;
import com.lanviren.taxi.customer.view.CustomerOnboardingActivity;
import com.lanviren.taxi.customer.view.CustomerOrderSummaryActivity;

import java.util.function.Function;

import bottomsheet.ActivityPresenter;

/**
 * Reads one view field, chosen by value, and returns LazyValue.getValue() on it.
 */
public final class ActivityFieldGetter implements Function {

    public final int value;

    public ActivityFieldGetter(int i) {
        this.value = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.value) {
            // Codes 0 to 2 read the onboarding page indicator, next button and skip button.
            // OnboardingStepPresenter uses these three codes.
            case 0:
                return ((LazyValue) ((CustomerOnboardingActivity)((OnboardingMarker) obj)).pageIndicator).getValue();
            case 1:
                return ((LazyValue) ((CustomerOnboardingActivity)((OnboardingMarker) obj)).nextButton).getValue();
            case 2:
                return ((LazyValue) ((CustomerOnboardingActivity)((OnboardingMarker) obj)).skipButton).getValue();
            // The only branch that does not unwrap a LazyValue; it returns viewBinding() from the
            // ActivityPresenter instead.
            case 3:
                return ((ActivityPresenter) ((HomeContract) obj)).viewBinding();
            // Codes 4 to 13 expect AuthActivity, 14 to 16 SideMenuView, and 17 onward
            // CustomerOrderSummaryActivity.
            case 4:
                return ((LazyValue) ((AuthActivity) ((HomeContract) obj)).signInButton).getValue();
            case 5:
                return ((LazyValue) ((AuthActivity) ((HomeContract) obj)).phoneInput).getValue();
            case 6:
                return ((LazyValue) ((AuthActivity) ((HomeContract) obj)).toolbar).getValue();
            case 7:
                return ((LazyValue) ((AuthActivity) ((HomeContract) obj)).resendButton).getValue();
            case 8:
                return ((LazyValue) ((AuthActivity) ((HomeContract) obj)).titleView).getValue();
            case 9:
                return ((LazyValue) ((AuthActivity) ((HomeContract) obj)).codeInput).getValue();
            case 10:
                return ((LazyValue) ((AuthActivity) ((HomeContract) obj)).agreementCheckBox).getValue();
            case 11:
                return ((LazyValue) ((AuthActivity) ((HomeContract) obj)).hintView).getValue();
            case 12:
                return ((LazyValue) ((AuthActivity) ((HomeContract) obj)).privacyButton).getValue();
            case 13:
                return ((LazyValue) ((AuthActivity) ((HomeContract) obj)).termsButton).getValue();
            case 14:
                return ((LazyValue) ((SideMenuView) obj).styledItemLazy).getValue();
            case 15:
                return ((LazyValue) ((SideMenuView) obj).profileItemLazy).getValue();
            case 16:
                return ((LazyValue) ((SideMenuView) obj).badgeItemLazy).getValue();
            case 17:
                return ((LazyValue) ((CustomerOrderSummaryActivity)((OrderScreenView) obj)).routeView).getValue();
            case 18:
                return ((LazyValue) ((CustomerOrderSummaryActivity)((OrderScreenView) obj)).tariffView).getValue();
            case 19:
                return ((LazyValue) ((CustomerOrderSummaryActivity)((OrderScreenView) obj)).paymentRow).getValue();
            case 20:
                return ((LazyValue) ((CustomerOrderSummaryActivity)((OrderScreenView) obj)).optionsView).getValue();
            case 21:
                return ((LazyValue) ((CustomerOrderSummaryActivity)((OrderScreenView) obj)).commentRow).getValue();
            case 22:
                return ((LazyValue) ((CustomerOrderSummaryActivity)((OrderScreenView) obj)).orderButton).getValue();
            case 23:
                return ((LazyValue) ((CustomerOrderSummaryActivity)((OrderScreenView) obj)).pickupTimeRow).getValue();
            case 24:
                return ((LazyValue) ((CustomerOrderSummaryActivity)((OrderScreenView) obj)).promoView).getValue();
            case 25:
                return ((LazyValue) ((CustomerOrderSummaryActivity)((OrderScreenView) obj)).mapView).getValue();
            case 26:
                return ((LazyValue) ((CustomerOrderSummaryActivity)((OrderScreenView) obj)).editButton).getValue();
            case 27:
                return ((LazyValue) ((CustomerOrderSummaryActivity)((OrderScreenView) obj)).priceView).getValue();
            case 28:
                return ((LazyValue) ((CustomerOrderSummaryActivity)((OrderScreenView) obj)).summaryTitleView).getValue();
            // Any other value, including negatives and values above 28, reads backButton.
            default:
                return ((LazyValue) ((CustomerOrderSummaryActivity)((OrderScreenView) obj)).backButton).getValue();
        }
    }
}
