/*
 * Five error categories, each holding a fixed integer code from 1 to 5.
 */
package app.api;

public enum ErrorCode {
    CARD_ERROR(1),
    BANK_ERROR(2),
    SETTINGS_ERROR(3),
    ENCRYPTION_KEY_STALE(4),
    INVALID_PHONE_NUMBER(5);

    public final int code;

    ErrorCode(int code) {
        this.code = code;
    }
}
