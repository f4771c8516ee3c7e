/*
 * Three kinds of failure as plain constants, with no numeric codes.
 */
package app.message;

public enum FailureReason {
    AUTHORIZATION_FAILURE, PERMISSION_FAILURE, INVALID_SIGNATURE;
}
