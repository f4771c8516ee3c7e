package api;

/** The coupon applied to an order. */
public class CouponInfo extends protocol.Vehicle {
}
