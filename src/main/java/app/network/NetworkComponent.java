package app.network;

import app.lazy.LazyRef;
import reactive.Clock;

/**
 * What endpoint resolution needs from the network layer: the module that supplies the source
 * tables (sourceRepository), the scheduler its work runs on (cache) and the current network
 * setting (settings.value).
 */
public final class NetworkComponent {
    public final NetworkModule sourceRepository;
    public final Clock cache;
    public final LazyRef settings;

    public NetworkComponent(NetworkModule sourceRepository, Clock cache, LazyRef settings) {
        this.sourceRepository = sourceRepository;
        this.cache = cache;
        this.settings = settings;
    }
}
