package checkout;

import app.api.Provider;
import model.PaymentCurrency;

/**
 * A payment the passenger is making, as it passes through the payment steps: the method type,
 * the wallets on offer, the currency, and the method or account chosen so far (null until then).
 */
public final class PaymentRequest {
    public Provider type;
    public MethodCatalog catalog;
    public PaymentCurrency currency;
    public Object selectedMethod;
    public Object selectedAccount;
}
