package options;

/** The payment options chosen for a checkout, handed with the order to the payment flow. */
public class PaymentOptions {
}
