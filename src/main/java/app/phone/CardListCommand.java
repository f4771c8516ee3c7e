/*
 * Enumerates six commands covering card display, add permission, notifications and progress.
 */
package app.phone;

public enum CardListCommand {
    ALLOW_ADD_CARD, SHOW_CARDS, SHOW_CARDS_SWIPE_DEMO, NOTIFY_CARD_NOT_DELETED, NOTIFY_CARD_ADDED, SHOW_CARD_PROCESSING_PROGRESS
}
