package screenevents;

/** What the account edit screen reports; the presenter dispatches on the ordinal, so keep the order. */
public enum EventType {
    BACK_CLICKED,
    PHONE_CODE_CLICKED,
    PHONE_CHANGED,
    PHONE_FOCUS_CHANGED,
    EMAIL_CHANGED,
    EMAIL_FOCUS_CHANGED,
    SAVE_CLICKED
}
