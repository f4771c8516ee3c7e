package app.api;

/**
 * A fee a payment gateway asks for: its code and its parameters.
 */
public final class FeeItem {
    public String code;
    public Object params;
}
