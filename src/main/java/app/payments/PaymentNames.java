package app.payments;

/** The localized names of the payment methods, as shown where the chosen method is named. */
public interface PaymentNames {
    String cash();

    String card();

    String terminal();

    String wallet();
}
