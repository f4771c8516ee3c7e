package app.dialog;

/**
 * Answers of the card dialogs.
 */
public enum CardAction {
    SHOW_APP_SETTINGS,
    PENDING_CARD_AGREED,
    EXIT
}
