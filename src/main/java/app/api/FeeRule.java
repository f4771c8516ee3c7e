package app.api;

/**
 * A fee that applies to one payment type.
 */
public final class FeeRule {
    public Object paymentType;
}
