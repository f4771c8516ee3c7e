/*
 * Enumerates nine commands; compared with the edit set, it adds name and surname setters.
 */
package app.phone;

public enum AccountFormCommand {
    SET_TITLE, SET_PHONE_CODE, SET_NATIONAL_NUMBER, SET_NAME, SET_SURNAME, SET_EMAIL, SHOW_ACCOUNT_INFO_ERROR, SHOW_PROGRESS, SHOW_ACCOUNT_EDIT_ERROR
}
