package app.profile;

/** One-off events the profile screen shows: a copied referral code, the delete confirmation, a failed delete. */
public enum ProfileEvent {
    SHOW_REFERRAL_CODE_SUCCESS,
    REQUEST_DELETE_PROFILE_CONFIRMATION,
    SHOW_DELETE_PROFILE_FAILURE
}
