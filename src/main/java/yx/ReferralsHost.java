package yx;

/**
 * The view contract of the referrals screen; it adds no members.
 */
public interface ReferralsHost {
}
