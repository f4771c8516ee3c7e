package app.order.model;

/**
 * Errors the order screen shows.
 */
public enum OrderError {
    UNRECOGNIZED_DESTINATION
}
