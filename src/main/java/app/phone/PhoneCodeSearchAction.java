/*
 * Actions for a phone-code search: set the search text or set the list of codes.
 */
package app.phone;

public enum PhoneCodeSearchAction {
    SET_SEARCH_TEXT,
    SET_PHONE_CODES
}
