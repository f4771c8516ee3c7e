/*
 * Reads one view element from a screen object, chosen by value. Cases 0 to 2 take the onboarding
 * activity's page indicator, next button and skip button. Case 3 takes a presenter's view binding,
 * and cases 14 to 16 force the side menu's lazy item lists and drawer state.
 */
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

public final class ActivityFieldGetter implements Function {

    public final int value;

    public ActivityFieldGetter(int i) {
        this.value = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.value) {
            case 0:
                return ((CustomerOnboardingActivity)((OnboardingMarker) obj)).getPageIndicator();
            case 1:
                return ((CustomerOnboardingActivity)((OnboardingMarker) obj)).getNextButton();
            case 2:
                return ((CustomerOnboardingActivity)((OnboardingMarker) obj)).getSkipButton();
            case 3:
                // Case 3 needs an object that is both a HomeContract and an ActivityPresenter.
                return ((ActivityPresenter) ((HomeContract) obj)).viewBinding();
            case 14:
                return ((SideMenuView) obj).getTopItemsLazy().getValue();
            case 15:
                return ((SideMenuView) obj).getBottomItemsLazy().getValue();
            case 16:
                return ((SideMenuView) obj).getDrawerStateLazy().getValue();
            default:
                // Unlisted values, e.g. 4 to 13, throw only when apply runs, not at construction.
                throw new IllegalArgumentException("ActivityFieldGetter kind " + this.value);
        }
    }
}
