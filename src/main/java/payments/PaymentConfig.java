package payments;

/** The payment setup the checkout launcher is built with, supplied by the payment module. */
public class PaymentConfig {
}
