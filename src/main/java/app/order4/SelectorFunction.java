/*
 * Maps an input object to one of its parts, chosen by a fixed selector. Each case casts the input
 * to the type that selector expects, and a mismatched input throws ClassCastException.
 */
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

public final class SelectorFunction implements Function {
   public final int selector;

   public SelectorFunction(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object apply(Object obj) {
      // Selectors 0 to 4 have no case of their own and fall to the default, like any other
      // unmatched value.
      switch (this.selector) {
         case 5:
            return ((Position)obj).value;
         case 6:
            return ((Position)obj).value;
         case 7:
            // The input is cast through OperationChooserView and then to ActivityPresenter, so it
            // must implement both.
            return ((ActivityPresenter) ((OperationChooserView)obj)).getView();
         case 8:
            // Cases 8 to 16 read the current value of one lazily held field of a
            // SignInStatusActivity.
            return ((SignInStatusActivity) ((OperationChooserView)obj)).messageText.getValue();
         case 9:
            return ((SignInStatusActivity) ((OperationChooserView)obj)).titleText.getValue();
         case 10:
            return ((SignInStatusActivity) ((OperationChooserView)obj)).statusText.getValue();
         case 11:
            return ((SignInStatusActivity) ((OperationChooserView)obj)).statusIndicator.getValue();
         case 12:
            return ((SignInStatusActivity) ((OperationChooserView)obj)).toggleView.getValue();
         case 13:
            return ((SignInStatusActivity) ((OperationChooserView)obj)).valueView.getValue();
         case 14:
            return ((SignInStatusActivity) ((OperationChooserView)obj)).hintText.getValue();
         case 15:
            return ((SignInStatusActivity) ((OperationChooserView)obj)).primaryButton.getValue();
         case 16:
            return ((SignInStatusActivity) ((OperationChooserView)obj)).secondaryButton.getValue();
         case 17:
            return ((CustomerPickupDetailsActivity) ((PickupDetailsHost)obj)).getTitleView();
         case 18:
            return ((CustomerPickupDetailsActivity) ((PickupDetailsHost)obj)).getAddressView();
         case 19:
            return ((CustomerPickupDetailsActivity) ((PickupDetailsHost)obj)).getNotesView();
         case 20:
            return ((MessageItem)obj).content;
         case 21:
            // The provider is looked up in the shared payment method map, and the result is
            // returned as a Handler2.
            Provider provider = (Provider)obj;
            return (Handler2)PaymentMethodMaps.paymentMethodMap.get(provider);
         case 22:
            return ((MerchantGateways)obj).merchantId;
         case 23:
            return ((PaymentOption)obj).provider;
         case 24:
            return e4_2.c((Money)obj);
         case 25:
            // Case 25 converts the whole option to a stream, while cases 26 and 27 stream only its
            // details.
            return StreamUtils.toStream((PaymentOption)obj);
         case 26:
            return ((PaymentOption)obj).details.stream();
         case 27:
            return ((PaymentOption)obj).details.stream();
         case 28:
            return ((ChatActivity) ((ChatView)obj)).messageField.getValue();
         // The default reads the send button of a ChatActivity, and case 28 reads its message
         // field.
         default:
            return ((ChatActivity) ((ChatView)obj)).sendButton.getValue();
      }
   }
}
