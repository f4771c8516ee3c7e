/*
 * Enumerates two reward kinds, coupons and referrals, in declaration order.
 */
package app.presenters;

public enum RewardType {
    COUPONS,
    REFERRALS
}
