package app.ui;

import app.sync.LocalStoreSource;
import app.sync.SyncManager;

/**
 * The profile screen's component: scan.repository is the account's documents as the session
 * delivered them (the local account source), syncManager the documents' local edits.
 */
public final class UserProfileComponent {
    public final Scan scan;
    public final SyncManager syncManager;

    public UserProfileComponent(SyncManager syncManager, LocalStoreSource accounts) {
        this.scan = new Scan(accounts);
        this.syncManager = syncManager;
    }

    /** The document scanning part: its repository of the account's documents. */
    public static final class Scan {
        public final LocalStoreSource repository;

        public Scan(LocalStoreSource repository) {
            this.repository = repository;
        }
    }
}
