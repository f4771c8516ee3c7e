package app.message;

import app.protocol.MessageBuilder;
import app.protocol.ProtocolMessage;

/**
 * Builds an empty card or Apple Pay payment message from a builder index (not its message id):
 * 0 to 3 the Stripe Apple Pay account and payment messages (ids 1655, 1656, 1653, 1654),
 * 4 the Apple Pay token (1487), 5 to 8 the card account and payment messages (1488, 1489, 1477, 1478).
 */
public final class MessageProvider implements MessageBuilder {
    public final int id;

    public MessageProvider(int id) {
        this.id = id;
    }

    @Override
    public ProtocolMessage build() {
        switch (id) {
            case 0: return new ApplePayStripeAccountRequestData();
            case 1: return new ApplePayStripeAccountResponseData();
            case 2: return new ApplePayStripePaymentRequestData();
            case 3: return new ApplePayStripePaymentResponseData();
            case 4: return new ApplePayTokenData();
            case 5: return new CardAccountRequestData();
            case 6: return new CardAccountResponseData();
            case 7: return new CardPaymentRequestData();
            default: return new CardPaymentResponseData();
        }
    }
}
