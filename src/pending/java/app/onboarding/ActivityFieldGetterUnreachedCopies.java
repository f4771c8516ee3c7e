// Kind branches of ActivityFieldGetter that no code constructs (only 0-2 and 14-16 are built, by
// OnboardingStepPresenter and MenuPresenter); kept verbatim, out of the build. They read fields the
// AuthActivity / CustomerOrderSummaryActivity of this version lack. (Kind 3, the presenter's viewBinding, is back in
// ActivityFieldGetter.)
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
 * Maps an integer code to one widget value held in a LazyValue field of an activity, returned
 * through getValue().
 */
final class ActivityFieldGetterUnreachedCopies {
    /**
     * Each case casts obj twice, first to the interface and then to the activity class, reads one
     * LazyValue field and returns its getValue() result; no case stores anything. Values 0 to 3
     * and 14 to 16 have no case of their own here, so they reach the default branch like any
     * unlisted value.
     */
    Object apply(int value, Object obj) {
        switch (value) {
            // Codes 4 to 13 expect AuthActivity, 14 to 16 SideMenuView, and 17 onward
            // CustomerOrderSummaryActivity.
            case 4:
                // If obj implements HomeContract but is not an AuthActivity, the second cast
                // throws ClassCastException; a null obj passes both casts and then fails with
                // NullPointerException on the field read. Codes 5 to 13 follow the same pattern
                // with a different field.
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
            case 17:
                // From here on the chain goes through OrderScreenView to
                // CustomerOrderSummaryActivity, so passing an AuthActivity with code 17 throws
                // ClassCastException rather than returning null. For example, code 22 returns the
                // orderButton value.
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
                // The default casts the same way as cases 17 to 28, so a code meant for another
                // activity type fails here instead of returning a fallback.
                return ((LazyValue) ((CustomerOrderSummaryActivity)((OrderScreenView) obj)).backButton).getValue();
        }
    }
}
