/*
 * Lazily creates the bindings for the add-promo screen. One factory is made per kind, and each
 * invoke call builds a fresh binder for the chosen view.
 */
package app.customer.ui;

import app.ui.binding.TextFieldBinder;
import app.ui.binding.TextWidget;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.customer.view.CustomerAddPromoActivity;

import kotlin.jvm.functions.Function0;

public final class AddPromoViewFactory implements Function0 {
   public final int kind;
   public final CustomerAddPromoActivity activity;

   public AddPromoViewFactory(CustomerAddPromoActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int i = 0;
      // Kind 0 gives the editable promo code field. Every other kind, including negative ones,
      // gives the activate button as a plain text widget.
      switch(this.kind) {
         case 0:
            i = CustomerAddPromoActivity.ZERO_INDEX;
            return new TextFieldBinder(this.activity, R.id.add_promo_promo_code);
         default:
            i = CustomerAddPromoActivity.ZERO_INDEX;
            return new TextWidget(this.activity, R.id.add_promo_activate);
      }
   }
}
