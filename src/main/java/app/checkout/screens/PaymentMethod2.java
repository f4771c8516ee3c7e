/*
 * Enumerates seven payment methods; ordinals follow declaration order, CREDIT_CARD at 0.
 */
package app.checkout.screens;

public enum PaymentMethod2
{
    CREDIT_CARD,
    CREDIT_CARD_EMPTY,
    WALLET,
    TERMINAL,
    CASH,
    CORPORATE_ACCOUNT,
    APPLE_PAY
}
