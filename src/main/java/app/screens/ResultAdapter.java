/*
 * Writes results into one shared PaymentState: apply_2, depending on kind, either returns the
 * state untouched or stores a MerchantGateways value and its merchantId in it, and accept stores
 * an Address2 as the merchant.
 */
package app.screens;

import app.message.Address2;
import app.payment2.MerchantGateways;
import app.payment2.PaymentState;

public final class ResultAdapter
implements z50.f_2,
z50.i_2 {
    public final int kind;
    public final PaymentState owner;

    public ResultAdapter(PaymentState paymentState, int n2) {
        this.kind = n2;
        this.owner = paymentState;
    }

    @Override
    public Object apply_2(Object object) {
        switch (this.kind) {
            default: {
                Boolean flag = (Boolean)object;
                return this.owner;
            }
            // Kind 1 leaves the switch and runs the gateway copy below; every other kind returns
            // owner unchanged.
            case 1: 
        }
        MerchantGateways gateways = (MerchantGateways)object;
        PaymentState paymentState = this.owner;
        paymentState.gatewayConfig = gateways;
        paymentState.provider = gateways.merchantId;
        return paymentState;
    }

    @Override
    public void accept(Object object) {
        this.owner.merchant = (Address2)object;
    }
}
