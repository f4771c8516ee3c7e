/*
 * Lazily creates the bindings for the pickup details screen. One factory is made per kind, and
 * each invoke call builds a fresh binder.
 */
package app.customer.ui;

import app.ui.binding.TextFieldBinder;
import app.ui.binding.TextWidget;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.customer.view.CustomerPickupDetailsActivity;

import kotlin.jvm.functions.Function0;

public final class PickupDetailsViewFactory implements Function0 {
   public final int kind;
   public final CustomerPickupDetailsActivity activity;

   public PickupDetailsViewFactory(CustomerPickupDetailsActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int i = 0;
      // Kind 0 gives the entrance field and kind 1 gives the comment field. Every other kind gives
      // the submit button as a plain text widget.
      switch(this.kind) {
         case 0:
            i = CustomerPickupDetailsActivity.ZERO_INDEX;
            return new TextFieldBinder(this.activity, R.id.pickup_details_entrance);
         case 1:
            i = CustomerPickupDetailsActivity.ZERO_INDEX;
            return new TextFieldBinder(this.activity, R.id.pickup_details_comment);
         default:
            i = CustomerPickupDetailsActivity.ZERO_INDEX;
            return new TextWidget(this.activity, R.id.pickup_details_submit_button);
      }
   }
}
