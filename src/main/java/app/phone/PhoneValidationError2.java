/*
 * Phone validation error kinds: a common error or an invalid phone number.
 */
package app.phone;

public enum PhoneValidationError2 {
    COMMON,
    INVALID_PHONE_NUMBER
}
