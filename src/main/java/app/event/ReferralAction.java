/*
 * Three actions for a referral code change, a status confirmation and confirming account deletion,
 * with no EXIT.
 */
package app.event;

public enum ReferralAction {
    REFERRAL_CODE_CHANGED,
    REFERRAL_STATUS_CONFIRMED,
    CONFIRM_DELETE_ACCOUNT,
}
