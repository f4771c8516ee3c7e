package app.events;

/**
 * Events of the top-up methods screen, handled by ordinal: close, or a method was picked.
 */
public enum TopUpMethodsEventType {
    EXIT,
    METHOD_SELECTED
}
