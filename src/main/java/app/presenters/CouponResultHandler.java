/*
 * Turns coupon results into presenter intents and coupon attachments for a PaymentPresenter, with
 * the mode fixed at construction choosing the branch. As a consumer, mode 0 builds a CouponList
 * from a coupon collection and an order and emits SHOW_COUPONS, and every other mode emits
 * SHOW_COUPON_ADDING with TRUE. As a function, each mode attaches the coupon to the presenter's
 * target order through its coupon transformer. Mode 1 returns that completable unchanged, while
 * other modes wrap it in a CompletablePeek holding a mode 4 handler and then in a
 * FinallyCompletable holding a CouponAddingRunnable.
 */
package app.presenters;

import java.util.Collection;

import app.api.Company;
import app.consumers.EmptyConsumer;
import functions.Consumer;
import functions.Function;
import app.message.Address2;
import app.order2.PassengerOrder;
import app.util3.MapEntry;
import app.api.BaseCoupon;
import reactive.Completable;
import app.rx.completable.CompletablePeek;
import app.completables.FinallyCompletable;
import app.transform.Transformer;
import app.holder4.MultiTypeWrapper;
import app.ui.model.CouponAction;
import app.ui.model.CouponList;
import app.defaults.EmptyAction;
import app.rx.RxSchedulers;

/**
 * One instance serves both interfaces, so a mode picked for accept also decides the branch taken
 * by apply: modes 0 and 2 both reach apply's wrapping branch.
 */
public final class CouponResultHandler implements Consumer, Function {
   public final int mode;
   public final PaymentPresenter presenter;

   public CouponResultHandler(PaymentPresenter presenter, int mode) {
      this.mode = mode;
      this.presenter = presenter;
   }

   @Override
   public void accept(Object value) {
      switch(this.mode) {
      case 0:
         MapEntry entry = (MapEntry)value;
         // The entry's key holds the coupons and its value the order supplying its coupon. The
         // company code is null when the order has no company.
         Collection coupons = (Collection)entry.key;
         // The address comes from the entry's order, but the company on the next lines is read
         // from presenter.target, which is a separate lookup.
         Address2 address = ((PassengerOrder)entry.value).linkedOrderId();
         PaymentPresenter paymentPresenter = this.presenter;
         Company company = ((PassengerOrder)paymentPresenter.target).getCustomer();
         CouponList couponList = new CouponList(coupons, company == null ? null : company.code, address);
         paymentPresenter.emitIntentWithData(CouponAction.SHOW_COUPONS, couponList);
         break;
      case 2:
         CouponAction addingAction = CouponAction.SHOW_COUPON_ADDING;
         Boolean shown = Boolean.TRUE;
         this.presenter.emitIntentWithData(addingAction, shown);
         break;
      default:
         CouponAction action = CouponAction.SHOW_COUPON_ADDING;
         Boolean visible = Boolean.TRUE;
         this.presenter.emitIntentWithData(action, visible);
      }

   }

   @Override
   public Object apply(Object value) {
      int mode = this.mode;
      // Every mode casts the input to the coupon (BaseCoupon).
      BaseCoupon route = (BaseCoupon)value;
      PaymentPresenter paymentPresenter;
      Object result;
      switch(mode) {
      case 1:
         paymentPresenter = this.presenter;
         result = ((MultiTypeWrapper)paymentPresenter.couponTransformer).attach((PassengerOrder)paymentPresenter.target, route);
         break;
      default:
         paymentPresenter = this.presenter;
         Completable attached = ((MultiTypeWrapper)paymentPresenter.couponTransformer)
                 .attach((PassengerOrder)paymentPresenter.target, route);
         // Mode 4 is created only here. Its accept reaches the default branch and emits
         // SHOW_COUPON_ADDING with TRUE.
         CouponResultHandler addingHandler = new CouponResultHandler(paymentPresenter, 4);
         EmptyConsumer emptyConsumer = RxSchedulers.emptyConsumer;
         EmptyAction emptyAction = RxSchedulers.emptyAction;
         Completable peeked = com.bumptech.glide.d_2.n(new CompletablePeek(attached, addingHandler, emptyConsumer,
                 emptyAction,
                 emptyAction));
         result = com.bumptech.glide.d_2.n(new FinallyCompletable(peeked, new CouponAddingRunnable(paymentPresenter, 1), 0));
      }

      return result;
   }
}
