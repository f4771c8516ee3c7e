package app.wallet;

import java.util.Map;

/** One page of the wallet's transactions, and the ones of them still pending, each by id. */
public final class TransactionPage {
    public final Map<?, ?> transactions;
    public final Map<?, ?> pending;

    public TransactionPage(Map<?, ?> transactions, Map<?, ?> pending) {
        this.transactions = transactions;
        this.pending = pending;
    }
}
