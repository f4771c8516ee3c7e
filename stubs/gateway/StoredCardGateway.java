package gateway;

/**
 * Stands in for the card payment SDK's gateway (Stripe and the like, not served): a wallet top-up from a stored
 * card is charged by the taxi server, so the gateway only readies itself for the card (PaymentGateway.prepare). It
 * runs no gateway steps (no runner: Pix, Fawry and 3-D Secure pages are not shown).
 */
public final class StoredCardGateway extends PaymentGateway {
}
