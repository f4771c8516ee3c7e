package app.api;

/** The delivery shown on the main screen, when there is one; the screen only keeps it. */
public final class DeliveryInfo {
}
