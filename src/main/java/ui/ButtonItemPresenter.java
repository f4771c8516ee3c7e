package ui;

/**
 * A text item of a list row whose look follows the row's state: its style from a ButtonItemState
 * and its colour from a Status.
 */
public interface ButtonItemPresenter {
    /** Row state; EXPIRED gets the expired style (for example a card's expiration date). */
    enum ButtonItemState {
        SELECTED,
        NORMAL,
        EXPIRED
    }

    /** Sign of an amount: neutral, positive (credited) or negative (charged). */
    enum Status {
        NEUTRAL,
        POSITIVE,
        NEGATIVE
    }
}
