package events;

/**
 * Events of the partner web page: the delivery was completed.
 */
public enum WebEvent {
    DELIVERY_COMPLETED
}
