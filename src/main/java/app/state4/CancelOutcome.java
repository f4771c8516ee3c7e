package app.state4;

/**
 * How a cancellation request ended when it did not succeed.
 */
public enum CancelOutcome {
    FAILED
}
