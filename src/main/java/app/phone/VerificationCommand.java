/*
 * Enumerates seven commands covering progress, call warning, phone fields, web page and errors.
 */
package app.phone;

public enum VerificationCommand {
    SHOW_PROGRESS, SHOW_CALL_WARNING, SET_PHONE_CODE, SET_NATIONAL_NUMBER, SHOW_WEB_PAGE, ENABLE_REQUEST_CODE, SHOW_VERIFICATION_ERROR
}
