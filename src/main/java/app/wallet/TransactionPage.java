package app.wallet;

import java.util.Map;

/** One page of the wallet's transactions (the chosen type) and, as pending, all of its transactions, each by id (PairCombiner 15). */
public final class TransactionPage {
    public final Map<?, ?> transactions;
    public final Map<?, ?> pending;

    public TransactionPage(Map<?, ?> transactions, Map<?, ?> pending) {
        this.transactions = transactions;
        this.pending = pending;
    }
}
