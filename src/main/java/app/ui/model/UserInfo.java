package app.ui.model;

/** The user's referral code on the profile form, and whether the user may still change it. */
public final class UserInfo {
    public final String code;
    public final boolean editable;

    public UserInfo(String code, boolean editable) {
        this.code = code;
        this.editable = editable;
    }
}
