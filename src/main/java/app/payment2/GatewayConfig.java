package app.payment2;

import app.message.Currency2;
import app.api.Handler2;

import app.message.Address2;

/**
 * Holds one gateway entry, as listed per Handler2 and Currency2 in MerchantGateways.
 */
public final class GatewayConfig {
    public final Address2 merchant;
    public final Currency2 currency;
    public final Handler2 gatewayType;

    public GatewayConfig(Address2 address2, Currency2 paymentKey, Handler2 handler2, String name, String description) {
        this.merchant = address2;
        this.currency = paymentKey;
        this.gatewayType = handler2;
    }
}
