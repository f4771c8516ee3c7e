package app.checkout.screens;

/** The kind of a payment method row on the checkout screen. */
public enum PaymentType {
    CREDIT_CARD,
    CREDIT_CARD_EMPTY,
    TERMINAL,
    CASH,
    WALLET,
    CORPORATE_ACCOUNT,
    APPLE_PAY
}
