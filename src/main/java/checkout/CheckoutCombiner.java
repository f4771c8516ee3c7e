package checkout;

/** Combines the checkout's selection changes into checkout states (through a checkout mapper). */
public class CheckoutCombiner {
}
