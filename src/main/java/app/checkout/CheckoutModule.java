package app.checkout;

/** The checkout's module of the dependency graph. */
public class CheckoutModule {
}
