package model;

/** The options the passenger chose at checkout, sent with the order-preparation request. */
public interface CheckoutOptions {
}
