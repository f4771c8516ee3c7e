/*
 * Enumerates three commands: showing progress, setting a filter, showing transactions.
 */
package app.phone;

public enum TransactionsCommand {
    SHOW_PROGRESS, SET_FILTER, SHOW_TRANSACTIONS
}
