/*
 * Enumerates nine commands, including setters for DNI type, DNI value and full name.
 */
package app.phone;

public enum IdentityFormCommand {
    SET_PHONE_CODE, SET_NATIONAL_NUMBER, SET_DNI_TYPE, SET_DNI_VALUE, SET_FULL_NAME, SET_EMAIL, SHOW_ACCOUNT_INFO_ERROR, SHOW_PROGRESS, SHOW_ACCOUNT_EDIT_ERROR
}
