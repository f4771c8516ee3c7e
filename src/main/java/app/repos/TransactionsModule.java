package app.repos;

import app.fetch.FetchSource;
import app.transactions.TransactionRepository;

/**
 * The wallet's transactions: the repository that loads them and the cached source screens watch.
 */
public final class TransactionsModule {
    public final TransactionRepository repository;
    public final FetchSource fetchSource;

    public TransactionsModule(TransactionRepository repository, FetchSource fetchSource) {
        this.repository = repository;
        this.fetchSource = fetchSource;
    }
}
