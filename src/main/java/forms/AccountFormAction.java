package forms;

/**
 * What the user did on the account edit form. The form handles them by ordinal, so the order
 * matters: each field has its text change followed by its check.
 */
public enum AccountFormAction {
    CLOSE,
    PICK_PHONE_CODE,
    PHONE_CHANGED,
    PHONE_CHECK,
    NAME_CHANGED,
    NAME_CHECK,
    SURNAME_CHANGED,
    SURNAME_CHECK,
    EMAIL_CHANGED,
    EMAIL_CHECK,
    SAVE
}
