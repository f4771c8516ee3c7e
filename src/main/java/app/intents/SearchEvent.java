package app.intents;

/**
 * Actions of the phone code search screen, in the order CountryCodePresenter matches them.
 */
public enum SearchEvent {
    SEARCH_TEXT_CHANGED,
    PHONE_CODE_SELECTED,
    EXIT
}
