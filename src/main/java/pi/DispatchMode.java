package pi;

/**
 * How an SOS call is placed: INSTANTLY calls at once.
 */
public enum DispatchMode {
    INSTANTLY
}
