package app.api;

/** The class (level of service) of a tariff as the server names it; only read and passed on. */
public enum TariffClass {
}
