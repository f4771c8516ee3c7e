package app.coupons;

import java.util.LinkedHashMap;

/** The parameters of a coupon activation event: the response status (kind 0 success, 1 error). */
public final class CouponEventBuilder extends LinkedHashMap<String, Object> {
    public CouponEventBuilder(Object response, int kind) {
        put("result", kind == 0 ? "success" : "error");
        put("response", String.valueOf(response));
    }
}
