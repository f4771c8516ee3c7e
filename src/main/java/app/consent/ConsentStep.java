package app.consent;

/**
 * Steps of the feedback consent screen, handled by ordinal: go back, the text changed, submit,
 * the flow ended; keep the order.
 */
public enum ConsentStep {
    BACK,
    TEXT_CHANGED,
    SUBMIT,
    FINISHED
}
