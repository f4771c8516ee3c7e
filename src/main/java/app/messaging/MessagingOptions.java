package app.messaging;

/** The chat with the driver for an order: whether it is switched on and whether it can be used now. */
public final class MessagingOptions {
    public boolean enabled;
    public boolean available;
}
