package app.ui.model;

/**
 * The kinds of coupon command a screen's presenter and view exchange.
 */
public enum CouponCommand {
    SHOW_COUPON_ADDING
}
