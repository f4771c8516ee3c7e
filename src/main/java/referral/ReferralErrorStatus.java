package referral;

/**
 * Why joining a referral failed. The promo screen switches on the ordinal (1 invalid, 2 already
 * used, 3 expired; others are shown as their name); keep the order.
 */
public enum ReferralErrorStatus {
    UNKNOWN,
    INVALID,
    ALREADY_USED,
    EXPIRED
}
