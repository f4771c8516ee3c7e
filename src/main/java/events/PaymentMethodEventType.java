package events;

/**
 * Payment method screen events, handled by ordinal: add-card button enabled (Boolean), the action
 * button items (List), and the loading overlay shown or hidden (Boolean).
 */
public enum PaymentMethodEventType {
    SET_ADD_CARD_ENABLED,
    SHOW_ACTIONS,
    SHOW_PROGRESS
}
