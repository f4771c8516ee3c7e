package cards;

import app.holder4.MultiHolder;
import app.notify.NotificationChannel2;
import signal.WorkSignal;

/**
 * Finds the account range of a card number: the local store, the remote source, the channel that
 * reports the ranges found and the loading signal shared with the remote source.
 */
public final class AccountRangeRepository {
    public final MultiHolder store;
    public final AccountRangeSource remoteSource;
    public final NotificationChannel2 channel;
    public final WorkSignal loading;

    public AccountRangeRepository(MultiHolder store, AccountRangeSource remoteSource, NotificationChannel2 channel,
                                  WorkSignal loading) {
        this.store = store;
        this.remoteSource = remoteSource;
        this.channel = channel;
        this.loading = loading;
    }
}
