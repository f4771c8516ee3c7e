package app.paymentflow;

/** The configuration a payment flow is started with. */
public class PaymentFlowConfig {
}
