/*
 * Enumerates six errors for phone number, name, surname and email fields.
 */
package app.phone;

public enum RegistrationValidationError {
    INVALID_PHONE_NUMBER,
    REQUIRED_PHONE_NUMBER,
    REQUIRED_NAME,
    REQUIRED_SURNAME,
    INVALID_EMAIL,
    REQUIRED_EMAIL
}
