package app.ui;

import app.sync.LocalStoreSource;
import app.sync.SyncManager;

/**
 * The profile screen's component: scan.repository is the sync manager that keeps the documents
 * waiting to be uploaded, accounts the local account source.
 */
public final class UserProfileComponent {
    public final Scan scan;
    public final LocalStoreSource accounts;

    public UserProfileComponent(SyncManager syncManager, LocalStoreSource accounts) {
        this.scan = new Scan(syncManager);
        this.accounts = accounts;
    }

    /** The document scanning part: its repository of pending documents. */
    public static final class Scan {
        public final SyncManager repository;

        public Scan(SyncManager repository) {
            this.repository = repository;
        }
    }
}
