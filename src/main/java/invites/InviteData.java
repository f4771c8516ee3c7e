package invites;

/**
 * One invite offer of the referral programme: whether it is active, its title and details, the
 * reward range it pays (start to end) and how many invites are left (null when unlimited).
 */
public final class InviteData {
    public boolean active;
    public String title;
    public String details;
    public Object start;
    public Object end;
    public Integer count;
}
