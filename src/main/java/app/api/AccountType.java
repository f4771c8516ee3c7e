package app.api;

/**
 * How an order is paid; wire values start at 1. Screens switch on ordinal(): 0 cash, 1 card, 3
 * terminal, 5 wallet, 6 corporate account, 7 Apple Pay; keep the order.
 */
public enum AccountType {
    CASH(1),
    CREDIT_CARD(2),
    BONUS(3),
    TERMINAL(4),
    GOOGLE_PAY(5),
    WALLET(6),
    CORPORATE_ACCOUNT(7),
    APPLE_PAY(8),
    PAYU(9),
    PAY_GATE(10);

    public final int value;
    // The same wire value, under the name the messages use.
    public final int code;

    AccountType(int value) {
        this.value = value;
        this.code = value;
    }

    /** Unknown values, including 0, give null. */
    public static AccountType fromValue(int value) {
        AccountType[] all = values();
        return value >= 1 && value <= all.length ? all[value - 1] : null;
    }

    public static AccountType fromCode(int code) {
        return fromValue(code);
    }
}
