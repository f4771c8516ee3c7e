package app.ui.model;

/**
 * What the user did on the profile screen. UserInfoPresenter dispatches on the ordinal, so the
 * order is fixed: 0 back, 1 logout, 2 logout confirmed, 3 save, 4-5 name, 6-7 email, 8 and 10
 * phone number, 9 pick the phone region (the region picker), 11 and 13 emergency phone, 12 pick its
 * region, 14-15 and 17-18 avatar, 16 a custom (referral) event, 19 the deletion screen, 20 delete
 * the account (the code check, then the confirmation).
 */
public enum PayloadType {
    EXIT,
    LOGOUT_REQUESTED,
    PICK_CONTACT,
    SAVE,
    NAME_CHANGED,
    NAME_INPUT_COMPLETED,
    EMAIL_CHANGED,
    EMAIL_INPUT_COMPLETED,
    NATIONAL_NUMBER_CHANGED,
    SELECT_REGION,
    PHONE_INPUT_COMPLETED,
    EMERGENCY_NATIONAL_NUMBER_CHANGED,
    SELECT_EMERGENCY_REGION,
    EMERGENCY_PHONE_INPUT_COMPLETED,
    EDIT_AVATAR,
    SET_IMAGE,
    CUSTOM,
    AVATAR_SOURCE_SELECTED,
    REMOVE_AVATAR,
    PICK_EMERGENCY_CONTACT,
    DELETE_ACCOUNT
}
