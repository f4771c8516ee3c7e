package app.api;

/** The kind of a tariff as the server names it; only read and passed on by the client. */
public enum TariffType {
}
