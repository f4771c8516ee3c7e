package app.card.entry;

import app.api.Provider;
import gateway.PaymentGateway;

/**
 * The card entry step of a wallet top-up, run on the top-up screen: readies the gateway for a
 * (non-native) payment with the chosen method; the step to wait for is that preparation. It keeps
 * the amount and the card's brand and mask (null without a card) for the screen.
 */
public final class CardEntryFunction implements z50.i_2 {
    public final PaymentGateway gateway;
    public final Provider provider;
    public final Object amount;
    public final String brandAndMask;

    public CardEntryFunction(PaymentGateway gateway, Provider provider, Object amount, String brandAndMask) {
        this.gateway = gateway;
        this.provider = provider;
        this.amount = amount;
        this.brandAndMask = brandAndMask;
    }

    @Override
    public Object apply_2(Object host) {
        return gateway.prepare(provider, false);
    }
}
