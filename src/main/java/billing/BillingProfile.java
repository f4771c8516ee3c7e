package billing;

/** The billing profile a payment method is used with (part of a method's key). */
public interface BillingProfile {
}
