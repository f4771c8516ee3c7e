/*
 * Enumerates four errors: an invalid or missing phone number or email.
 */
package app.phone;

public enum ContactValidationError {
    INVALID_PHONE_NUMBER,
    REQUIRED_PHONE_NUMBER,
    INVALID_EMAIL,
    REQUIRED_EMAIL
}
