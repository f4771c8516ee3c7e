// Kinds 0-4 of SelectorFunction (app.order4): no file constructs them (MainMenuPresenter's SelectorFunction(0)/(1)
// are app.callbacks.SelectorFunction); they read CustomerOrderSummaryActivity members (titleView, summaryView,
// actionButton, infoText, headerView) this version lacks as such. Kept verbatim, out of the build.
package app.order4;

import app.api.Handler2;
import app.message.Money;
import app.api.Provider;
import bottomsheet.ActivityPresenter;
import chat.ChatView;
import app.values.StreamUtils;
import messages.MessageItem;
import app.operation.OperationChooserView;
import payment.PaymentMethodMaps;
import app.payment2.MerchantGateways;
import app.payment2.PaymentOption;
import ux.PickupDetailsHost;
import util.compare.Position;
import com.google.android.gms.internal.measurement.e4_2;
import com.lanviren.taxi.android.presentation.view.ChatActivity;
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;
import com.lanviren.taxi.customer.view.CustomerOrderSummaryActivity;
import com.lanviren.taxi.customer.view.CustomerPickupDetailsActivity;
import java.util.function.Function;

/**
 * Maps a selector from 0 to 4 to the value of one lazy field of the order summary screen, so one
 * function object can hand out any of five views.
 */
final class SelectorFunctionUnreachedCopies {
   /**
    * obj is cast first to OrderScreenView and then to CustomerOrderSummaryActivity, so it must be
    * that activity; any other object throws ClassCastException before a field is read. Each case
    * returns whatever getValue() of its field gives.
    */
   Object apply(int selector, Object obj) {
      switch (selector) {
         case 0:
            return ((CustomerOrderSummaryActivity) ((OrderScreenView)obj)).titleView.getValue();
         case 1:
            return ((CustomerOrderSummaryActivity) ((OrderScreenView)obj)).summaryView.getValue();
         case 2:
            return ((CustomerOrderSummaryActivity) ((OrderScreenView)obj)).actionButton.getValue();
         case 3:
            return ((CustomerOrderSummaryActivity) ((OrderScreenView)obj)).infoText.getValue();
         case 4:
            return ((CustomerOrderSummaryActivity) ((OrderScreenView)obj)).headerView.getValue();
      }
      // A selector outside 0 to 4, such as 5 or -1, falls out of the switch and yields null
      // instead of throwing, so callers must handle null.
      return null;
   }
}
