/*
 * Enumerates three commands: setting the code, allowing confirm, flagging a wrong code.
 */
package app.phone;

public enum VerificationCodeCommand {
    SET_VERIFICATION_CODE, ALLOW_CONFIRM, SHOW_WRONG_VERIFICATION_CODE
}
