/*
 * Carries a DelegatingAdapter and a LocationRepository, plus its own DisposableBag and a HashMap
 * that starts empty. Every field is final and is fixed at construction.
 */
package app.tasks;

import app.dispatch6.DelegatingAdapter;
import app.repository.LocationRepository;
import app.reactive.DisposableBag;
import java.util.HashMap;

public final class SessionHolder {
    public final DisposableBag subscriptions = new DisposableBag(1);
    public final HashMap cache = new HashMap();
    public final DelegatingAdapter config;
    public final LocationRepository store;

    public SessionHolder(DelegatingAdapter config, LocationRepository helper) {
        this.config = config;
        this.store = helper;
    }
}
