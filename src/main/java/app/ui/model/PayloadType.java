package app.ui.model;

/**
 * What the user did on the profile screen. UserInfoPresenter dispatches on the ordinal, so the
 * order is fixed: 0 back, 1 logout, 2 pick the phone region, 3 save, 4-5 name, 6-7 email,
 * 8-10 phone number, 11-13 emergency phone, 14-15 and 17-18 avatar, 16 a custom (referral) event.
 */
public enum PayloadType {
    EXIT,
    LOGOUT_REQUESTED,
    SELECT_REGION,
    SAVE,
    NAME_CHANGED,
    NAME_INPUT_COMPLETED,
    EMAIL_CHANGED,
    EMAIL_INPUT_COMPLETED,
    NATIONAL_NUMBER_CHANGED,
    PICK_CONTACT,
    PHONE_INPUT_COMPLETED,
    EMERGENCY_NATIONAL_NUMBER_CHANGED,
    PICK_EMERGENCY_CONTACT,
    EMERGENCY_PHONE_INPUT_COMPLETED,
    EDIT_AVATAR,
    SET_IMAGE,
    CUSTOM,
    AVATAR_SOURCE_SELECTED,
    REMOVE_AVATAR,
    DELETE_ACCOUNT,
    SELECT_EMERGENCY_REGION
}
