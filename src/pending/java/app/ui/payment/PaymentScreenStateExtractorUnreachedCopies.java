// Kind branches of PaymentScreenStateExtractor that no code constructs; kept verbatim, out of the build
// (kinds 26 and up, with the default, read edit-place views under names this version's CustomerEditPlaceActivity lacks).
package app.ui.payment;

import app.collections.LazyValue;
import com.lanviren.taxi.android.presentation.view.flocash.PaymentAccountDetailsActivity;
import com.lanviren.taxi.android.presentation.view.pix.PaymentWithCodeActivity;
import com.lanviren.taxi.customer.view.CustomerEditPlaceActivity;
import java.util.Map;
import java.util.function.Function;
import app.places.suggest.SavedPlace;
import app.places.suggest.RecentTag;
import app.ui.binding.ImageWidget;
import app.ui.binding.TextFieldBinder;
import app.ui.binding.TextViewBinder;
import app.ui.binding.ViewBinder;
import app.ui.binding.TextWidget;
import app.ui.binding.TextAppearanceBinder;
import app.async.AndroidListScreen;
import app.widgets.Settings2;
import app.settings.Profile;
import app.common.DataType;
import app.checkout.model.CheckoutScreen;
import app.checkout.model.PaymentOption;
import app.code.screen.CodeScreenActions;
import app.trip.screen2.ScreenContract;

/**
 * Pulls one lazily created view out of a customer edit-place screen. It casts the given object
 * from its screen contract type to that activity, reads one of the activity's LazyValue fields,
 * and returns the getValue result cast to the binder type that case expects.
 */
final class PaymentScreenStateExtractorUnreachedCopies {
    Object apply(int caseIndex, Object obj) {
        // Indexes 26, 27 and 28 select the title, name and address views. Every other index, such
        // as 0 or 29, falls through to the description view, so no index value is rejected. An
        // object that is not that activity fails its cast with ClassCastException.
        switch (caseIndex) {
            case 26:
                return (TextViewBinder) ((LazyValue) ((CustomerEditPlaceActivity) ((ScreenContract) obj)).titleView).getValue();
            case 27:
                return (TextWidget) ((LazyValue) ((CustomerEditPlaceActivity) ((ScreenContract) obj)).nameView).getValue();
            case 28:
                return (TextFieldBinder) ((LazyValue) ((CustomerEditPlaceActivity) ((ScreenContract) obj)).addressView).getValue();
            default:
                return (TextViewBinder) ((LazyValue) ((CustomerEditPlaceActivity) ((ScreenContract) obj)).descriptionView).getValue();
        }
    }
}
