package app.api;

/**
 * A PayGate payment method and what it supports: whether PayU backs it, and the gateway's option
 * flags (each true when the method offers that option).
 */
public class PayGateMethod extends PaymentAccount {
    public boolean payUBacked;
    public boolean flagO;
    public boolean flagP;
    public boolean flagQ;
    public boolean flagV;
    public boolean flagW;
    public boolean flagX;
    public boolean flagY;
    public boolean flagZ;
    public boolean flagJ0;
    public boolean flagK0;
    public boolean flagN0;
    // What the gateway asks for with a new card (the add-card form's required fields).
    public boolean numberRequired, nameRequired, expiryRequired, cvvRequired, postalCodeRequired, emailRequired,
            dniRequired, countryRequired, cityRequired, streetRequired, payerNameRequired, phoneRequired;
}
