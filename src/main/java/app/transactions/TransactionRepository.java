package app.transactions;

/**
 * The wallet's transactions repository, as the transactions module hands it to the payment screen;
 * the screen only passes it on to a TransactionTask for the order shown.
 */
public class TransactionRepository {
    public TransactionRepository() {
    }
}
