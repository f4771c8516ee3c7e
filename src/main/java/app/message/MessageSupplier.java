package app.message;

import app.protocol.MessageBuilder;
import app.protocol.ProtocolMessage;

/**
 * Builds an empty payment base, Pix, Zain Cash or Rahal message from a builder index (not its
 * message id), for the type registry:
 * 2 and 3 the request and response bases (ids 1475, 1476), 4 and 5 the payment request base and
 * the payment order response (1473, 1474), 7 to 10 the Pix account and payment messages (1492,
 * 1493, 1481, 1482), 12 to 15 the Rahal account and payment messages (1950 to 1953),
 * 27 to 29 the Zain Cash account messages and payment request (1716 to 1718).
 * Other indexes build nothing (null).
 */
public final class MessageSupplier implements MessageBuilder {
    public final int id;

    public MessageSupplier(int id) {
        this.id = id;
    }

    @Override
    public ProtocolMessage build() {
        switch (id) {
            case 2: return new RequestBase();
            case 3: return new ResponseBase();
            case 4: return new PaymentRequestBase();
            case 5: return new PaymentOrderResponseData();
            case 7: return new PixAccountRequestData();
            case 8: return new PixAccountResponseData();
            case 9: return new PixPaymentRequestData();
            case 10: return new PixPaymentResponseData();
            case 12: return new RahalAccountRequestData();
            case 13: return new RahalAccountResponseData();
            case 14: return new RahalPaymentRequestData();
            case 15: return new RahalPaymentResponseData();
            case 27: return new ZainCashAccountRequestData();
            case 28: return new ZainCashAccountResponseData();
            case 29: return new ZainCashPaymentRequestData();
            default: return null;
        }
    }
}
