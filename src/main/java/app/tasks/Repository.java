package app.tasks;

import app.network.ApiClient;
import app.holder4.Store;
import app.tasks3.ThrottleState;
import app.reactive.DisposableBag;
import logging.Logger2;

/**
 * Pairs the store with the throttle state. The logger and subscription combiner are created per
 * instance.
 */
public final class Repository {
    public final Logger2 logger = Logger2.forClass(Repository.class);
    public final DisposableBag subscriptions = new DisposableBag(1);
    public final Store store;
    public final ThrottleState api;
    /** The server API that places missing from the store are loaded from: the app's connected client (AppComponents.configStore), set by the component that makes the repository. */
    public ApiClient service;

    public Repository(Store storeWrapper, ThrottleState api) {
        this.store = storeWrapper;
        this.api = api;
    }
}
