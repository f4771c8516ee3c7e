package app.payment2;

import app.message.Address2;

/** A coupon of one merchant of the wallet, indexed by the merchant's address. */
public class MerchantCoupon {
    public final Address2 merchant;

    public MerchantCoupon(Address2 merchant) {
        this.merchant = merchant;
    }
}
