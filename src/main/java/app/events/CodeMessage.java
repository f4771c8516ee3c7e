package app.events;

/**
 * The text of the verification code screen: how the code was delivered, its length (-1 when not
 * a phone code), and where it went: the phone number (parsed, or the raw value wrapped) or the
 * e-mail address.
 */
public final class CodeMessage {
    public final int deliveryType;
    public final int codeLength;
    public final Object phone;
    public final String email;

    public CodeMessage(int deliveryType, int codeLength, Object phone, String email) {
        this.deliveryType = deliveryType;
        this.codeLength = codeLength;
        this.phone = phone;
        this.email = email;
    }
}
