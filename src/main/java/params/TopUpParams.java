package params;

import app.api.Handler2;
import app.api.Provider;
import app.message.Address2;
import model.Wallet;
import money.LimitType;

/**
 * What a wallet top-up screen starts with: the wallet, how it is topped up (type) and the payment
 * methods offered, the limit types that bound the amount, and, once a payment is under way, its
 * amount, currency and transaction.
 */
public final class TopUpParams {
    public final Wallet wallet;
    public final Handler2 type;
    public final PaymentMethods methods;
    public final LimitType minimumLimit;
    public final LimitType maximumLimit;
    /** The payment provider the top-up goes through. */
    public Provider provider;
    public long amount;
    public String currency;
    public Address2 transactionId;
    /** The token a successful top-up answered with; null before. */
    public String token;
    /** The flow's merchant gateways and the currency of its method (from its PaymentState); null when built without one. */
    public app.payment2.MerchantGateways gatewayConfig;
    public app.message.Currency2 method;

    /**
     * The top-up screen's parameters for the wallet flow's request (PaymentFlowHandler 15 hands it on, ListTransitionFactory
     * kind 4): its wallet (merchant) in the request's currency, the gateway type of its method, and the user's stored cards
     * as the methods. The request names no limit types.
     */
    public TopUpParams(app.payment2.PaymentState state, app.cards.CardsRepository cards) {
        this(new Wallet(String.valueOf(state.merchant), state.method == null ? null : state.method.name()),
                (Handler2) payment.PaymentMethodMaps.paymentMethodMap.get(state.status), new topup.StoredCards(cards), null, null);
        this.provider = state.status;
        this.gatewayConfig = state.gatewayConfig;
        this.method = state.method;
    }

    public TopUpParams(Wallet wallet, Handler2 type, PaymentMethods methods, LimitType minimumLimit, LimitType maximumLimit) {
        this.wallet = wallet;
        this.type = type;
        this.methods = methods;
        this.minimumLimit = minimumLimit;
        this.maximumLimit = maximumLimit;
    }
}
