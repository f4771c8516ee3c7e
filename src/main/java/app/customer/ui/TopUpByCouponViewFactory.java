/*
 * Lazily creates the bindings for the coupon top-up screen. One factory is made per kind, and each
 * invoke call builds a fresh binder.
 */
package app.customer.ui;

import app.ui.binding.TextFieldBinder;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.customer.view.CustomerTopUpByCouponActivity;

import kotlin.jvm.functions.Function0;

public final class TopUpByCouponViewFactory implements Function0 {
   public final int kind;
   public final CustomerTopUpByCouponActivity activity;

   public TopUpByCouponViewFactory(CustomerTopUpByCouponActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int i = 0;
      // Kind 0 gives the read-only title and kind 1 gives the editable code field. Every other
      // kind gives the activate button.
      switch(this.kind) {
         case 0:
            i = CustomerTopUpByCouponActivity.ZERO_INDEX;
            return new TextViewBinder(this.activity, R.id.wallet_top_up_by_coupon_title);
         case 1:
            i = CustomerTopUpByCouponActivity.ZERO_INDEX;
            return new TextFieldBinder(this.activity, R.id.wallet_top_up_by_coupon_code);
         default:
            i = CustomerTopUpByCouponActivity.ZERO_INDEX;
            return new TextWidget(this.activity, R.id.wallet_top_up_by_coupon_activate_button);
      }
   }
}
