package selection;

/**
 * A payment selection read back from a saved intent: the payment method, where it was chosen
 * (origin), its label and its options.
 */
public final class RestoredSelection {
    public final Object paymentMethod;
    public final Object origin;
    public final Object label;
    public final Object options;

    public RestoredSelection(Object paymentMethod, Object origin, Object label, Object options) {
        this.paymentMethod = paymentMethod;
        this.origin = origin;
        this.label = label;
        this.options = options;
    }
}
