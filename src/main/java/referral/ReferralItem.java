package referral;

import invites.InviteData;

/**
 * One row of the referrals list, made from an invite offer: an active offer has a title, details,
 * the price range it pays (start to end) and how many invites are left (count, may be null).
 */
public final class ReferralItem {
    public final InviteData invite;
    public final boolean active;
    public final Integer count;
    public final String title;
    public final String details;
    public final Object start;
    public final Object end;

    public ReferralItem(InviteData invite) {
        this.invite = invite;
        this.active = invite.active;
        this.count = invite.count;
        this.title = invite.title;
        this.details = invite.details;
        this.start = invite.start;
        this.end = invite.end;
    }
}
