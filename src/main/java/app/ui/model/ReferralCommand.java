/*
 * Three referral commands; reordering them changes ordinal() and the order of values().
 */
package app.ui.model;

public enum ReferralCommand {
    SET_APP_NAME,
    SET_APP_LINK,
    SHOW_REFERRALS
}
