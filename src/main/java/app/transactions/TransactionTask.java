package app.transactions;

/**
 * The transactions-repository work for one order of the payment screen, run as a completable
 * step. Kind 0 is the payment screen's load: it asks the server for the wallet's transactions since the latest
 * one it has (RequestProvider kind 0); the answer reaches the screen through the repository's feed.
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
        ((reactive.Completable) new app.account.sync.RequestProvider(repository.feed.config, (app.message.Address2) order, 0).get()).subscribe();
    }
}
