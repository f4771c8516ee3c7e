package params;

import java.util.ArrayList;

import app.api.Provider;
import model.Wallet;
import reactive.Observable;

/** The payment methods a top-up screen offers: starts a top-up request of the wallet through one provider. */
public interface PaymentMethods {
    Observable request(Provider method, Wallet wallet);

    /** The saved methods (such as cards) of one provider that can top up the wallet. */
    ArrayList list(Provider method, Wallet wallet);
}
