package screenevents;

/**
 * What happened on the external-URL screen: it is closed, or the platform hands it a URL. The
 * presenter switches on the ordinal; keep the order.
 */
public enum ExternalUrlKind {
    CLOSE,
    OPEN_URL
}
