package app.locale;

import app.message.Address3;

/**
 * Mutable holder for an Address3, which stays null until assigned.
 */
public final class LocaleHolder {
    public Address3 address;
}
