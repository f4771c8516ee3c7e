/*
 * Handles each stage of sending a join-referral request for a code entry screen, chosen by kind.
 * Kind 0 shows progress on subscription, 1 reads the response, 2 logs a send failure, 3 reports
 * referral success with its result, and any other kind stores a redeemed coupon and reports it. A
 * successful response with a coupon id starts a redeem call whose result comes back to a new
 * handler of kind 4.
 */
package app.presenters;
import app.presenters.CodeEntryPresenter;

import api.JoinReferralResponse;
import api.JoinReferralStatus;
import app.message.Address2;

import app.browser.ExtendedResult;
import app.browser.TripRequest;
import app.callbacks.Binder;
import app.defaults.EmptyAction;
import app.reactive.DisposableBag;
import app.errors.ErrorConsumer;
import app.rx.RxSchedulers;
import x50.Disposable;
import functions.Consumer;
import maybeops.CallableMaybe;
import app.ui.model.PromoCodeCommand;

public final class JoinReferralHandler implements Consumer {
  public final int kind;
  public final CodeEntryPresenter owner;

  public JoinReferralHandler(CodeEntryPresenter aggregator, int i) {
    this.kind = i;
    this.owner = aggregator;
  }

  @Override
  public final void accept(Object obj) {
    CodeEntryPresenter aggregator = this.owner;
    switch (this.kind) {
      case 0:
        // The Disposable is cast but unused; only the moment of subscription matters.
        Disposable task2 = (Disposable) obj;
        aggregator.emitIntentWithData(PromoCodeCommand.SHOW_PROGRESS, Boolean.TRUE);
        return;
      case 1:
        JoinReferralResponse response = (JoinReferralResponse) obj;
        JoinReferralStatus status = response.status;
        // Status ordinal 0 is the success case; every other status is passed unchanged to the
        // error intent.
        if (status.ordinal() != 0) {
          aggregator.emitIntentWithData(PromoCodeCommand.SHOW_ERROR, status);
        } else {
          DisposableBag subscriptions = aggregator.subscriptions;
          EmptyAction completer = RxSchedulers.emptyAction;
          ErrorConsumer errorConsumer = RxSchedulers.errorHandler;
          Address2 couponId = response.couponId;
          // couponId takes precedence over referrerId. Results come back through kind 4 for a
          // coupon; a referrer's join is reported at once (its lookup waits in JoinReferralHandlerUnreachedCopies).
          if (couponId != null) {
            // The redeem subscription joins the presenter's subscriptions; its errors go to the
            // shared error handler, not to kind 2.
            subscriptions.addAll(aggregator.couponService.redeem(couponId).subscribe(new JoinReferralHandler(aggregator, 4), errorConsumer, completer));
            return;
          } else if (response.referrerId != null) {
            aggregator.emitIntentWithData(PromoCodeCommand.SHOW_REFERRAL_SUCCEEDED, null);
            return;
          } else {
            // A success with neither id is only logged, and no further intent is sent.
            aggregator.log.logError("Invalid JoinReferralResponse " + response);
            return;
          }
        }
        return;
      case 2:
        aggregator.log.logException("Error on send join referral", (Throwable) obj);
        return;
      case 3:
        aggregator.emitIntentWithData(PromoCodeCommand.SHOW_REFERRAL_SUCCEEDED, (ExtendedResult) obj);
        return;
      default:
        // The coupon is kept on the presenter before the success intent is emitted, and the intent
        // carries that same stored object.
        aggregator.coupon = (TripRequest) obj;
        aggregator.emitIntentWithData(PromoCodeCommand.SHOW_COUPON_SUCCEEDED, aggregator.coupon);
        return;
    }
  }
}
