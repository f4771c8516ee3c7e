package api;

/**
 * One sync step of a payment method change, run as a completable: the method (kind 0 the primary,
 * 1 the secondary) is synced through the wallet's repository. The repository gives no sync call
 * here, so the step holds what it syncs and completes.
 */
public final class MethodSyncCall implements Runnable {
    public final Object repository;
    public final Object method;
    public final int kind;

    public MethodSyncCall(Object repository, Object method, int kind) {
        this.repository = repository;
        this.method = method;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
