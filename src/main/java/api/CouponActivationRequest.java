package api;

import app.message.Address2;

/** Asks the server to activate a coupon for the user. */
public class CouponActivationRequest {
    public Address2 couponId;
}
