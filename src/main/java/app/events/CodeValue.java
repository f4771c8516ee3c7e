package app.events;

/**
 * The verification code typed so far and the length a full code has.
 */
public final class CodeValue {
    public final String code;
    public final int length;

    public CodeValue(String code, int length) {
        this.code = code;
        this.length = length;
    }
}
