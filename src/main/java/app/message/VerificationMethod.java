/*
 * Three ways of verifying, as plain constants with no numeric codes.
 */
package app.message;

public enum VerificationMethod {
    FIREBASE_SMS, SERVER_SMS, SERVER_MISSED_CALL;
}
