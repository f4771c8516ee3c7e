package app.api;

/**
 * Details a screen shows or edits: a profile's name, e-mail, phone, avatar, extras and flags, or
 * the code and message of an error, or a phone number. Made with a value and a kind, it carries
 * that value for the screen (for example the amount paid so far with a payment error).
 */
public class ErrorDetails {
    public String name;
    public String email;
    public String phone;
    public String avatar;
    public Object extras;
    public Object flags;
    public String code;
    public String message;
    public String phoneNumber;
    public String number;
    public final Object value;
    public final int kind;
    public final Object extra;

    public ErrorDetails() {
        this(null, 0, null);
    }

    public ErrorDetails(Object value, int kind, Object extra) {
        this.value = value;
        this.kind = kind;
        this.extra = extra;
    }
}
