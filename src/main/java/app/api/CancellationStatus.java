package app.api;

/** Used to indicate result of order cancellation attempt. */
public enum CancellationStatus {
  /** User has exceeded the maximum number of cancellations. */
  TOO_MANY_CANCELLATIONS
}
