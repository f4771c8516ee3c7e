/*
 * Feeds a payment-methods screen from its subscriptions: kind 0 passes each card result to
 * updateCardResult, and any other kind stores the received flags as the screen's paymentSnapshot.
 */
package app.presenters;

import payment.card.CardInfo;
import lookup.PaymentFlags;
import functions.Consumer;

public final class CheckoutConsumer implements Consumer {
  public final int kind;
  public final PaymentMethodsPresenter owner;

  public CheckoutConsumer(PaymentMethodsPresenter paymentMethodsPresenter, int i) {
    this.kind = i;
    this.owner = paymentMethodsPresenter;
  }

  @Override
  public final void accept(Object obj) {
    switch (this.kind) {
      case 0:
        this.owner.updateCardResult((CardInfo) obj);
        return;
      default:
        this.owner.paymentSnapshot = (PaymentFlags) obj;
        return;
    }
  }
}
