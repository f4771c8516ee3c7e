/*
 * Carries the six values shown on the not-enough-funds page. Each field is final and is set once
 * by the constructor. No argument is checked, so any of them may be null.
 */
package app.funds;

/** What the not-enough-funds page shows: its back button, texts and the two buttons. */
public final class NotEnoughFundsModel {
    public final Object backButtonIcon;
    public final String backButtonContentDescription;
    public final String title;
    public final String message;
    public final Object topUpButton;
    public final Object changePaymentButton;

    /**
     * Takes the values in field order and stores each reference as passed.
     */
    public NotEnoughFundsModel(Object backButtonIcon, String backButtonContentDescription, String title,
                               String message, Object topUpButton, Object changePaymentButton) {
        this.backButtonIcon = backButtonIcon;
        this.backButtonContentDescription = backButtonContentDescription;
        this.title = title;
        this.message = message;
        this.topUpButton = topUpButton;
        this.changePaymentButton = changePaymentButton;
    }
}
