package app.locale;

import app.message.Address;

/**
 * Mutable holder for an Address, which stays null until assigned.
 */
public final class LocaleHolder {
    public Address address;
}
