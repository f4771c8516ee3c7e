package app.api;

/** An option of a tariff; a removed one is no longer offered. */
public final class TariffOption {
    public boolean removed;
}
