package input;

/** What the user did on the top-up screen; the controller switches on the ordinal, so keep the order. */
public enum TopUpEventType {
    BACK,
    METHOD_CLICKED,
    AMOUNT_CHANGED,
    CONTINUE,
    PROMO_CODE_CHANGED
}
