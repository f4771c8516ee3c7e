package payment;

import app.api.Provider;
import app.message.Address2;
import app.message.Money;
import payment.result.PaymentResult;

/** Creates a payment at a gateway provider: the page the passenger completes it on. */
public interface PaymentFactory {
    PaymentResult create(Address2 origin, Provider provider, Money amount);
}
