package app.state4;

/**
 * Where cancelling an order stands when it cannot simply go through.
 */
public enum CancellationState {
    CONFIRM_FEE_REQUIRED,
    FAILED
}
