package checkout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.Provider;
import model.PaymentCurrency;

/** The wallets the passenger can pay from, by payment method and currency. */
public final class MethodCatalog {
    /** Wallets keyed by [method, currency]. */
    public final Map<List<Object>, ArrayList<Object>> wallets = new HashMap<>();
    /** Wallets by payment method, then by currency (the form the checkout reads the currencies from). */
    public final Map<Object, Map<Object, ArrayList<Object>>> walletsByMethod = new HashMap<>();

    /** The wallets of that method in that currency; null when there are none. */
    public ArrayList<Object> walletsFor(Provider method, PaymentCurrency currency) {
        ArrayList<Object> found = wallets.get(Arrays.<Object>asList(method, currency));
        if (found == null && walletsByMethod.get(method) != null) {
            found = walletsByMethod.get(method).get(currency);
        }
        return found == null ? null : new ArrayList<>(found);
    }
}
