package api;

/** Result of joining by a referral link; anything but SUCCESS is shown as an error. */
public enum JoinReferralStatus {
    SUCCESS,
    FAILED
}
