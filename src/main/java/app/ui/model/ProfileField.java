package app.ui.model;

/**
 * The kinds of a profile screen's custom action (ProfileEvent). Screens dispatch on the ordinal:
 * 0 sets the referral code (a UserInfo); the code names no other constant.
 */
public enum ProfileField {
    SET_REFERRAL_CODE
}
