package app.ui.model;

/**
 * The kinds of coupon action a screen's presenter and view exchange.
 */
public enum CouponAction {
    SHOW_COUPONS,
    SHOW_COUPON_ADDING
}
