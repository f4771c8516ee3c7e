/*
 * Enumerates two errors: an invalid or a missing phone number.
 */
package app.phone;

public enum PhoneValidationError {

    INVALID_PHONE_NUMBER,
    REQUIRED_PHONE_NUMBER
}
