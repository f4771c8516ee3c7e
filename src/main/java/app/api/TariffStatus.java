package app.api;

/**
 * Whether a tariff can be ordered now; a disabled tariff may still be shown.
 */
public enum TariffStatus {
    ENABLED,
    DISABLED
}
