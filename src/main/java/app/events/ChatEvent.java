package app.events;

/**
 * Actions of the order chat screen. The chat presenter handles them by ordinal: 0 updates the
 * draft, 1 reports a validation error, 2 sends and 3 closes; keep the order.
 */
public enum ChatEvent {
    NEW_MESSAGE_CHANGED,
    MESSAGE_VALIDATION_ERROR,
    SEND_NEW_MESSAGE,
    EXIT
}
