/*
 * Enumerates two roles, CUSTOMER then DRIVER, with ordinals 0 and 1.
 */
package app.phone;

public enum UserRole {
    CUSTOMER, DRIVER
}
