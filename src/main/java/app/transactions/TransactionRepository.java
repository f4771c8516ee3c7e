package app.transactions;

import java.util.HashMap;

import app.dispatch8.FeedCoordinator;
import app.fetch.FetchSource;

/**
 * The wallet's transactions repository, as the transactions module hands it to the payment screen: the feed that
 * asks the server for a wallet's transactions (its StateHolder) and indexes the answers (its MonthIndex, by wallet),
 * and the cached source the screens watch, which gets the index's records whenever it changes.
 */
public class TransactionRepository {
    public final FeedCoordinator feed;

    public TransactionRepository(FeedCoordinator feed, FetchSource source) {
        this.feed = feed;
        feed.store.updates.subscribe((java.util.function.Consumer) wallet -> {
            synchronized (feed.store) {
                source.cache.put(source.key, new HashMap(feed.store.entries));
            }
        });
    }
}
