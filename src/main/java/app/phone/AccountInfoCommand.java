/*
 * Enumerates six commands covering title, phone code, number, errors and progress.
 */
package app.phone;

public enum AccountInfoCommand {
    SET_TITLE, SET_PHONE_CODE, SET_NATIONAL_NUMBER, SHOW_ACCOUNT_INFO_ERROR, SHOW_PROGRESS, SHOW_ACCOUNT_EDIT_ERROR
}
