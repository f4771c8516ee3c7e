package app.phone;

/**
 * Commands of the country-code picker.
 */
public enum CountryCodeCommand {
    SET_PHONE_CODES,
    SET_SEARCH_TEXT
}
