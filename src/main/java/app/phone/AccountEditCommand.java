/*
 * Enumerates seven commands, from setting the title to showing an account edit error.
 */
package app.phone;

public enum AccountEditCommand {
    SET_TITLE, SET_PHONE_CODE, SET_NATIONAL_NUMBER, SET_EMAIL, SHOW_ACCOUNT_INFO_ERROR, SHOW_PROGRESS, SHOW_ACCOUNT_EDIT_ERROR
}
