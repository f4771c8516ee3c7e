package app.paymentmethods;

/** The passenger's list of payment methods, as the code entry screen keeps it. */
public class PaymentMethodList {
}
