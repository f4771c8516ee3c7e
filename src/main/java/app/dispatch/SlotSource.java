package app.dispatch;

/** The source of the device details that a payment flow sends with its requests. */
public interface SlotSource {
}
