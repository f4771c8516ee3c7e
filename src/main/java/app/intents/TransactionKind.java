package app.intents;

/**
 * Events of the transactions screen.
 */
public enum TransactionKind {
    EXIT
}
