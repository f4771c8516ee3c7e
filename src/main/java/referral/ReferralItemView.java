package referral;

/** The view of one referral row (company, invites left, expiry, message and share block). */
public interface ReferralItemView extends util.compare.DiffItemContract {
}
