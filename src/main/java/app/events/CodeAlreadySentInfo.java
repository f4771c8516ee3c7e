package app.events;

/**
 * Tells the user a code was already sent: over which contact (phone or e-mail), how it was delivered, and when (epoch milliseconds).
 */
public final class CodeAlreadySentInfo {
    public final Object contactType;
    public final Object deliveryType;
    public final long sentAt;

    public CodeAlreadySentInfo(Object contactType, Object deliveryType, long sentAt) {
        this.contactType = contactType;
        this.deliveryType = deliveryType;
        this.sentAt = sentAt;
    }
}
