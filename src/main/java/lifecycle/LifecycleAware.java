package lifecycle;

import app.protocol.ProtocolMessage;

import reactive.Completable;

/** Takes part in a server session's life: preparing it, following the account, its errors and messages. */
public interface LifecycleAware {
    Completable prepareSession();

    Completable observeAccount();

    Completable handleError(Throwable throwable);

    Completable handleMessage(ProtocolMessage message);
}
