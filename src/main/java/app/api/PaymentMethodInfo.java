package app.api;

/** One payment method the passenger may use for a ride, by its account type. */
public final class PaymentMethodInfo {
    public AccountType type;
}
