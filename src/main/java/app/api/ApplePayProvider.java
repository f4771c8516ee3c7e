package app.api;

/**
 * Which Apple Pay flow a merchant uses.
 */
public enum ApplePayProvider {
    NATIVE,
    STRIPE
}
