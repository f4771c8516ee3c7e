package app.phone;

/**
 * Commands of the merchant screen.
 */
public enum MerchantCommand {
    ALLOW_SKIP
}
