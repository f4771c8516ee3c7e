package checkout;

/** Combines the checkout's selection changes into checkout states (through a checkout mapper). */
public class CheckoutCombiner {
    /** The scheduler the combined checkout states are delivered on. */
    public reactive.Clock scheduler;
}
