package invites;

/**
 * One invite offer of the referral programme: whether it is active, its title and details, the
 * reward range it pays (start to end), how many invites are left (null when unlimited) and the
 * user's code.
 */
public final class InviteData {
    public boolean active;
    public String title;
    public String details;
    public Object start;
    public Object end;
    public Integer count;
    /** The user's referral code for this offer, the one shared with friends. */
    public String code;
}
