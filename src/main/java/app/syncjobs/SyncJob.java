package app.syncjobs;

/**
 * A sync with the server run as an action (wrapped in a Completable by its callers); kind 1
 * brings the passenger's orders up to date through the client.
 */
public final class SyncJob implements Runnable {
    /** What a sync client does for this job. */
    public interface Client {
        void syncOrders();
    }

    public final Object client;
    public final int kind;

    public SyncJob(Object client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // The order sync: a late status change shows up after it.
                if (client instanceof Client) {
                    ((Client) client).syncOrders();
                } else if (client instanceof Runnable) {
                    ((Runnable) client).run();
                }
                break;
            default:
                if (client instanceof Runnable) {
                    ((Runnable) client).run();
                }
                break;
        }
    }
}
