package dispatch;

import network.NetworkRequest2;

/**
 * Loads the config page for a route; the redirect screen and the ride session read it.
 */
public interface ConfigStore {
    reactive.Single getConfig(NetworkRequest2 route);
}
