package app.sync;

/** Keeps the signed-in session in step: the auth store, the account info and the sync manager. */
public class SessionCoordinator {
    public final Object authStore;
    public final Object accountInfo;
    public final Object syncManager;

    public SessionCoordinator(Object authStore, Object accountInfo, Object syncManager) {
        this.authStore = authStore;
        this.accountInfo = accountInfo;
        this.syncManager = syncManager;
    }
}
