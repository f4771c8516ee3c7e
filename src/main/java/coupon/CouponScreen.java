package coupon;

/** The view of the coupon top-up screen (its input and submit controls are bound by its view factory). */
public interface CouponScreen {
}
