package app.ui.model;

import java.util.Collection;

import app.message.Address2;

/** The coupons offered for an order, with the code of the order's company (null without one) and the order's coupon. */
public final class CouponList {
    public final Collection<?> coupons;
    public final String companyCode;
    public final Address2 address;

    public CouponList(Collection<?> coupons, String companyCode, Address2 address) {
        this.coupons = coupons;
        this.companyCode = companyCode;
        this.address = address;
    }
}
