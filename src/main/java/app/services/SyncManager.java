package app.services;

import app.syncjobs.SyncJob;

/** Keeps the passenger's data in sync with the server through its sync service. */
public class SyncManager {
    /** The sync service: its client brings the orders up to date. */
    public static final class Service {
        public final SyncJob.Client client;

        public Service(SyncJob.Client client) {
            this.client = client;
        }
    }

    public final Service service;

    public SyncManager(Service service) {
        this.service = service;
    }
}
