package app.events;

/**
 * Tells the user a code was already sent: over which contact (phone or e-mail), how it was delivered, and where to.
 */
public final class CodeAlreadySentInfo {
    public final Object contactType;
    public final Object deliveryType;
    public final String sentTo;

    public CodeAlreadySentInfo(Object contactType, Object deliveryType, String sentTo) {
        this.contactType = contactType;
        this.deliveryType = deliveryType;
        this.sentTo = sentTo;
    }
}
