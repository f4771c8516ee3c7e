package api;

/**
 * Result of joining by a code (a promo code or a referral code); anything but SUCCESS is shown as
 * an error: the promo screen names 1 an invalid code, 2 a used one, 3 an expired one. Keep the order.
 */
public enum JoinReferralStatus {
    SUCCESS,
    INVALID,
    ALREADY_USED,
    EXPIRED
}
