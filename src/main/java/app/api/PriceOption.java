package app.api;

/** A price option of a tariff group; zone prices are grouped by it. */
public final class PriceOption {
}
