package api;

import app.message.Address2;

/** The answer to a referral link: a coupon to redeem or a referrer to record. */
public class JoinReferralResponse {
    public JoinReferralStatus status;
    public Address2 couponId;
    public Address2 referrerId;

    @Override
    public String toString() {
        return "JoinReferralResponse{status=" + status + ", couponId=" + couponId + ", referrerId=" + referrerId + "}";
    }
}
