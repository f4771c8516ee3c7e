package params;

import app.api.Provider;
import model.Wallet;
import reactive.Observable;

/** The payment methods a top-up screen offers: starts a top-up request of the wallet through one provider. */
public interface PaymentMethods {
    Observable request(Provider method, Wallet wallet);
}
