// Kind branches of ChatMapper that no code constructs; kept verbatim, out of the build
// (kinds 13-15 read card-list views under names this version's CreditCardsActivity lacks).
package chat;

import kotlin.Lazy;
import bottomsheet.ActivityPresenter;
import app.api.ZoneTariff;
import app.async.AndroidListScreen;
import app.cards.CardValidation;
import cards.CreditCardsContract;
import app.events.InputType;
import app.events.InputValue;
import vx.PickupTimeHost;
import app.identity.IdentityHost;
import app.items.ItemHolder;
import app.phone.ValidationResult;
import tariff.TariffSection;
import app.keys2.TextKey;
import app.ui.binding.CodeField;
import app.ui.binding.DateTimePickerBinder;
import app.ui.binding.TextAppearanceBinder;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;
import app.ui.model.ServiceItems;
import app.util3.MapEntry;
import widget.SwitchAdapter;
import app.view.ValueView;
import com.lanviren.taxi.android.presentation.view.ChatActivity;
import com.lanviren.taxi.android.presentation.view.CreditCardsActivity;
import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity;
import com.lanviren.taxi.customer.view.CustomerPickupTimeActivity;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Maps a kind number and one value to a view read from that value, choosing the branch by kind
 * alone.
 */
final class ChatMapperUnreachedCopies {
    /**
     * For kinds 13 to 15 the value must be a CreditCardsActivity, or the casts throw
     * ClassCastException; each branch calls getValue on a Kotlin Lazy field, so the view is built
     * on first access and reused afterwards.
     */
    Object apply(int kind, Object value) {
        switch (kind) {
      // Kind 13 returns the title binder held lazily in titleView.
      case 13:
         return (TextViewBinder)((Lazy)((CreditCardsActivity)(CreditCardsContract)value).titleView).getValue();
      // Kind 14 returns the list screen held lazily in cardList.
      case 14:
         return (AndroidListScreen)((Lazy)((CreditCardsActivity)(CreditCardsContract)value).cardList).getValue();
      // Kind 15 returns the value view held lazily in valueView.
      case 15:
         return (ValueView)((Lazy)((CreditCardsActivity)(CreditCardsContract)value).valueView).getValue();
        }
        // Any other kind, including zero or negative numbers, falls through the switch and gets
        // null instead of an exception.
        return null;
    }
}
