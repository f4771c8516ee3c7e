package app.transactions;

/**
 * The transactions-repository work for one order of the payment screen, run as a completable
 * step. Kind 0 is the payment screen's load; the repository offers no call of its own here, so the
 * task completes at once.
 */
public final class TransactionTask implements Runnable {
    public final TransactionRepository repository;
    public final Object order;
    public final int kind;

    public TransactionTask(TransactionRepository repository, Object order, int kind) {
        this.repository = repository;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
