package app.tasks;

import clients.PaymentsClient;

/** The payment-account flows' part of the dependency graph: the payments client they send through. */
public final class PaymentsModule {
    public final PaymentsClient paymentsClient;

    public PaymentsModule(PaymentsClient paymentsClient) {
        this.paymentsClient = paymentsClient;
    }
}
