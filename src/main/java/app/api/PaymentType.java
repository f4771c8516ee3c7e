package app.api;

/**
 * Payment method kinds as the checkout and wallet screens show them: the account types, plus
 * CREDIT_CARD_EMPTY (card payments chosen with no card saved yet) and CREDIT (money paid in,
 * in transaction lists).
 */
public enum PaymentType {
    CASH,
    CREDIT_CARD,
    CREDIT_CARD_EMPTY,
    TERMINAL,
    WALLET,
    CORPORATE_ACCOUNT,
    APPLE_PAY,
    CREDIT;

    /** The kind for an account type wire code (as in the default_payment_method setting), or null. */
    public static PaymentType fromCode(int code) {
        AccountType type = AccountType.fromValue(code);
        if (type == null) {
            return null;
        }
        for (PaymentType value : values()) {
            if (value.name().equals(type.name())) {
                return value;
            }
        }
        return null;
    }
}
