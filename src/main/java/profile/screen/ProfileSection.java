/*
 * Profile menu sections. ProfileScreen handles them by ordinal, so the order of the constants
 * matters.
 */
package profile.screen;

public enum ProfileSection {
    USER_INFO,
    DOCUMENTS,
    SAVED_PLACES
}
