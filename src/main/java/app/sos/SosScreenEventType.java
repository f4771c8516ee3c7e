package app.sos;

/**
 * Events of the SOS countdown screen, handled by ordinal: cancel, or send the SOS to the number given; keep the order.
 */
public enum SosScreenEventType {
    CANCEL,
    SEND
}
