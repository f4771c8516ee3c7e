package app.intents;

/**
 * Actions of the phone code search screen.
 */
public enum SearchEvent {
    EXIT,
    SEARCH_TEXT_CHANGED,
    PHONE_CODE_SELECTED
}
