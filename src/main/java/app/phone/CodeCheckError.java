/*
 * Enumerates three outcomes: the code does not match, is not found, or is expired.
 */
package app.phone;

public enum CodeCheckError {
    CODE_DOES_NOT_MATCH, CODE_NOT_FOUND, CODE_IS_EXPIRED
}
