package paymentmodel;

/** A payment or setup intent as a payment screen loads it. */
public interface IntentModel {
}
