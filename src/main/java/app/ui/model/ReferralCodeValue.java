package app.ui.model;

/** The user's referral code for the profile screen, and whether its title is shown. */
public final class ReferralCodeValue {
    public final String code;
    public final boolean showTitle;

    public ReferralCodeValue(String code, boolean showTitle) {
        this.code = code;
        this.showTitle = showTitle;
    }
}
