/*
 * Enumerates two contact kinds, each paired with a fixed int code.
 */
package app.message;

public enum ContactType {
    PHONE(1),
    EMAIL(2);

    ContactType(int code) {
        this.number = code;
    }

    public final int number;
}
