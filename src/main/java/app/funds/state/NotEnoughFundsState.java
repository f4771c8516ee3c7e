/*
 * Holds the same six page values as an immutable state that compares by value. Two states built
 * from equal parts are equal and hash alike. The no-argument constructor gives the all-null empty
 * state.
 */
package app.funds.state;

import java.util.Objects;

/** The page state of the not-enough-funds screen; the empty state shows nothing yet. */
public final class NotEnoughFundsState {
    public final Object backButtonIcon;
    public final String backButtonContentDescription;
    public final String title;
    public final String message;
    public final Object topUpButton;
    public final Object changePaymentButton;

    /**
     * Every field is null here. Two empty states are equal, since Objects.equals counts two nulls
     * as equal.
     */
    public NotEnoughFundsState() {
        this(null, null, null, null, null, null);
    }

    public NotEnoughFundsState(Object backButtonIcon, String backButtonContentDescription, String title,
                               String message, Object topUpButton, Object changePaymentButton) {
        this.backButtonIcon = backButtonIcon;
        this.backButtonContentDescription = backButtonContentDescription;
        this.title = title;
        this.message = message;
        this.topUpButton = topUpButton;
        this.changePaymentButton = changePaymentButton;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false without a null check.
        if (!(o instanceof NotEnoughFundsState)) return false;
        NotEnoughFundsState other = (NotEnoughFundsState) o;
        // Each field goes through Objects.equals, which allows nulls. The icon and button objects
        // match only as far as their own equals methods allow.
        return Objects.equals(backButtonIcon, other.backButtonIcon)
                && Objects.equals(backButtonContentDescription, other.backButtonContentDescription)
                && Objects.equals(title, other.title)
                && Objects.equals(message, other.message)
                && Objects.equals(topUpButton, other.topUpButton)
                && Objects.equals(changePaymentButton, other.changePaymentButton);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal states give equal hash codes.
        return Objects.hash(backButtonIcon, backButtonContentDescription, title, message, topUpButton, changePaymentButton);
    }
}
