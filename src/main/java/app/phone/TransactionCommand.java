/*
 * Enumerates a single command, SHOW_TRANSACTION; values() returns one element.
 */
package app.phone;

public enum TransactionCommand {
    SHOW_TRANSACTION
}
