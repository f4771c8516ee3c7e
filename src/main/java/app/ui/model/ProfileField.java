package app.ui.model;

/**
 * The kinds of a profile screen's custom action (ProfileEvent). Screens dispatch on the ordinal
 * (FormPresenter variant 1): 0 sets the referral code (a UserInfo), 1 and 2 tell the referral
 * code's success and error, 3 asks to confirm the profile's deletion, 4 tells its failure (the
 * names of app.profile.ProfileEvent, which AccountActionHandler posts).
 */
public enum ProfileField {
    SET_REFERRAL_CODE,
    SHOW_REFERRAL_CODE_SUCCESS,
    SHOW_REFERRAL_CODE_ERROR,
    REQUEST_DELETE_PROFILE_CONFIRMATION,
    SHOW_DELETE_PROFILE_FAILURE
}
