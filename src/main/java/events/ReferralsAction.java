package events;

/**
 * Main screen command: show the referral cards.
 */
public enum ReferralsAction {
    SHOW_REFERRALS
}
