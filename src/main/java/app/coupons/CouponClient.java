package app.coupons;

import api.CouponActivationRequest;
import reactive.Single;

/** The client of the coupon service: its endpoint activates a coupon on the server. */
public final class CouponClient {
    public final Service service;

    public CouponClient(Endpoint endpoint) {
        this.service = new Service(endpoint);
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
