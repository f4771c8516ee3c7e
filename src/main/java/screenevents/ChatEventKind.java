package screenevents;

/**
 * What the user did in the chat: edited the draft, hit a validation error, sent the draft, or
 * closed the chat. The presenter switches on the ordinal; keep the order.
 */
public enum ChatEventKind {
    DRAFT_CHANGED,
    VALIDATION_ERROR,
    SEND,
    CLOSE
}
