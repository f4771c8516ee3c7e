/*
 * Mutable record of a payment's merchant, provider, gateway config, status, method and region
 * code, with value equality over the first five fields.
 */
package app.payment2;

import java.util.Objects;

import app.message.Currency2;
import app.api.Provider;

import app.message.Address2;

public final class PaymentState {
    public Address2 merchant;
    public Address2 provider;
    public MerchantGateways gatewayConfig;
    public Provider status;
    public Currency2 method;
    // Region code of the payment service region this state was made from (ValueMapper kind 2).
    public String regionCode;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PaymentState.class == obj.getClass()) {
            PaymentState paymentState = (PaymentState) obj;
            // status and method are compared by reference and the other three with equals.
            // regionCode takes no part, so states that differ only in region are equal.
            return Objects.equals(this.merchant, paymentState.merchant) && Objects.equals(this.provider, paymentState.provider) && Objects.equals(this.gatewayConfig, paymentState.gatewayConfig) && this.status == paymentState.status && this.method == paymentState.method;
        }
        return false;
    }

    public final int hashCode() {
        // Hashes exactly the five fields that equals compares, so equal states get equal hashes.
        return Objects.hash(new Object[]{this.merchant, this.provider, this.gatewayConfig, this.status, this.method});
    }
}
