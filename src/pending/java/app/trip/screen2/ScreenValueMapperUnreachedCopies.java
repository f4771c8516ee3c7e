// Kind branches of ScreenValueMapper that no code constructs; kept verbatim, out of the build
// (kinds 0 and 1 read edit-place views under names this version's CustomerEditPlaceActivity lacks).
package app.trip.screen2;

import app.collections.LazyValue;
import com.lanviren.taxi.android.presentation.view.pix.PixDetailsActivity;
import com.lanviren.taxi.customer.view.CustomerEditPlaceActivity;
import com.lanviren.taxi.customer.view.CustomerTripTotalActivity;
import app.event.EnumObjectEvent10;
import app.event.PaymentAction;
import java.util.function.Function;
import ui.widget.ToggleWidget;
import ui.widget.SelectableItem;
import ui.widget.ActionButton;
import ui.widget.TextWidget;
import app.ui.binding.ButtonBinder;
import app.ui.binding.ImageWidget;
import app.ui.binding.TextFieldBinder;
import app.ui.binding.TextViewBinder;
import app.ui.binding.ViewBinder;
import app.async.AndroidListScreen;
import app.async.RecyclerListView;
import app.customer.ui.TextStyleButton;
import app.customer.ui.SosButtonView;
import app.payment2.GatewayConfig;
import app.util3.CollectionUtils;
import screens.ScreenHost;

/**
 * Maps a function code to a view object held on a customer edit-place activity: code 0 yields its
 * place list screen and code 1 its place view binder, each read through its LazyValue's getValue,
 * and any other code returns null.
 */
final class ScreenValueMapperUnreachedCopies {
    Object apply(int function, Object obj) {
        // For both codes the argument has to be the edit-place activity, since each case casts it
        // before reading the field.
        switch (function) {
            case 0:
                return (AndroidListScreen) ((LazyValue) ((CustomerEditPlaceActivity) obj).placeListScreen).getValue();
            case 1:
                return (ViewBinder) ((LazyValue) ((CustomerEditPlaceActivity) obj).placeViewBinder).getValue();
        }
        // Unknown codes fall through to this null result.
        return null;
    }
}
