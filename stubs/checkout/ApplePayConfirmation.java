// Stand-in for the native Apple Pay confirmation of the payment SDK, which is not served here (and
// Apple Pay does not run on Android): confirming an order's Apple Pay payment always fails with
// "not available", so no payment is ever reported as confirmed.
package checkout;

import java.util.function.Function;

import model.OrderPayment;
import model.PaymentSetup;

public final class ApplePayConfirmation implements Function<Object, Object> {

    public final OrderPaymentHandler handler;
    public final PaymentSetup setup;
    public final OrderPayment payment;

    public ApplePayConfirmation(OrderPaymentHandler handler, PaymentSetup setup, OrderPayment payment) {
        this.handler = handler;
        this.setup = setup;
        this.payment = payment;
    }

    /** Takes the prepared payment; Apple Pay is not available, so it fails. */
    @Override
    public Object apply(Object prepared) {
        throw new UnsupportedOperationException("Apple Pay is not available.");
    }
}
