package app.events;

/**
 * Events of the country code picker, handled by ordinal: the search text changed, a country was picked, or the screen closes.
 */
public enum CountryCodeEventType {
    SEARCH_TEXT_CHANGED,
    COUNTRY_SELECTED,
    EXIT
}
