package api;

/**
 * Kind of an extra charge of a fare.
 */
public enum ChargeType {
    CANCELLATION,
    TRANSACTIONAL
}
