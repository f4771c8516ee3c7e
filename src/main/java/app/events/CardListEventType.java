package app.events;

/**
 * Events of the notification card list, handled by ordinal: close, dismiss the swipe demo, open the add screen, remove a card, or act on the cards with an id; keep the order.
 */
public enum CardListEventType {
    EXIT,
    DISMISS_SWIPE_DEMO,
    ADD_CARD,
    REMOVE_CARD,
    CARD_ACTION
}
