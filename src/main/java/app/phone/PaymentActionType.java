package app.phone;

/**
 * Action offered next to a payment code: copy it, or ask for a new one.
 */
public enum PaymentActionType {
    COPY_CODE_TO_CLIPBOARD,
    REGENERATE_CODE
}
