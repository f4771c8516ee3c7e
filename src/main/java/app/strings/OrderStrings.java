package app.strings;

/** The texts of the ride order panel. */
public interface OrderStrings {
    String highDemandText();

    String paymentTitle();

    String pickupTitle();

    String confirmTitle();
}
