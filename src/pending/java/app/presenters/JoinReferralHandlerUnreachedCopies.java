// Kind branches of JoinReferralHandler that no live code reaches; kept verbatim, out of the build.
// Kind 1's referrer branch (a joined referral code that names a referrer): it reads
// CodeEntryPresenter.referralProvider, which this version's CodeEntryPresenter doesn't have; the rest of kind 1
// (an error status, a coupon to redeem, neither) is back in JoinReferralHandler.
package app.presenters;

import api.JoinReferralResponse;
import api.JoinReferralStatus;
import app.callbacks.Binder;
import app.message.Address2;
import app.defaults.EmptyAction;
import app.reactive.DisposableBag;
import app.errors.ErrorConsumer;
import app.rx.RxSchedulers;
import maybeops.CallableMaybe;
import app.tasks.StreamCombiner;
import app.ui.model.PromoCodeCommand;

public final class JoinReferralHandlerUnreachedCopies {
  public final int kind;
  public final CodeEntryPresenter owner;

  public JoinReferralHandlerUnreachedCopies(CodeEntryPresenter aggregator, int i) {
    this.kind = i;
    this.owner = aggregator;
  }

  public final void accept(Object obj) {
    CodeEntryPresenter aggregator = this.owner;
    switch (this.kind) {
      case 1:
        JoinReferralResponse response = (JoinReferralResponse) obj;
        JoinReferralStatus status = response.status;
        // Status ordinal 0 counts as success. Any other status is sent as an error.
        if (status.ordinal() != 0) {
          aggregator.emitIntentWithData(PromoCodeCommand.SHOW_ERROR, status);
        } else {
          DisposableBag subscriptions = aggregator.subscriptions;
          EmptyAction completer = RxSchedulers.emptyAction;
          ErrorConsumer errorConsumer = RxSchedulers.errorHandler;
          Address2 couponId = response.couponId;
          // couponId takes precedence over referrerId. Results come back through kind 4 for a
          // coupon and kind 3 for a referral.
          if (couponId != null) {
            subscriptions.addAll(aggregator.couponService.redeem(couponId).subscribe(new JoinReferralHandler(aggregator, 4), errorConsumer, completer));
            return;
          }
          Address2 referrerId = response.referrerId;
          if (referrerId != null) {
            Binder source = ((StreamCombiner) aggregator.referralProvider.combiner).source;
            source.getClass();
            com.google.firebase.messaging.h_2 referralTask = new com.google.firebase.messaging.h_2(6, source, referrerId);
            subscriptions.addAll(com.bumptech.glide.d_2.o(new CallableMaybe(referralTask)).subscribe(new JoinReferralHandler(aggregator, 3), errorConsumer, completer));
            return;
          } else {
            // A response with neither id is only logged, and no command is sent.
            aggregator.log.logError("Invalid JoinReferralResponse " + response);
            return;
          }
        }
        return;
    }
  }
}
