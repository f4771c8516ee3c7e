package app.coupons;

import api.CouponActivationRequest;
import app.api.BaseCoupon;
import app.browser.TripRequest;
import app.message.Address2;
import reactive.Single;

/** The client of the coupon service: its endpoint activates a coupon on the server. */
public final class CouponClient {
    public final Service service;

    public CouponClient(Endpoint endpoint) {
        this.service = new Service(endpoint);
    }

    /**
     * Activates the coupon a joined code gave; the server's coupon as the app keeps it (id, company,
     * discount limit and share, cash bonus, usage limit, expiry, new customers only).
     */
    public reactive.Observable redeem(Address2 couponId) {
        CouponActivationRequest request = new CouponActivationRequest();
        request.couponId = couponId;
        return service.endpoint.activate(request).map(answer -> coupon((BaseCoupon) answer)).toObservable();
    }

    /** The server's coupon as the app keeps it (also the trip's applied coupon, looked up among the user's coupons). */
    public static TripRequest coupon(BaseCoupon coupon) {
        return new TripRequest(coupon.couponId, coupon.companyId, coupon.discountLimit, coupon.discountBonus,
                coupon.obsoleteCashBonus, null, coupon.usagesLimit, coupon.expiresAt, Boolean.TRUE.equals(coupon.newCustomerOnly));
    }

    /** The coupon service, reached through its endpoint. */
    public static final class Service {
        public final Endpoint endpoint;

        public Service(Endpoint endpoint) {
            this.endpoint = endpoint;
        }
    }

    /** The server calls of the coupon service. */
    public interface Endpoint {
        /** Activates the coupon; the server's answer, or its error. */
        Single activate(CouponActivationRequest request);
    }
}
