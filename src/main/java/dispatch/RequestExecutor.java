package dispatch;

import network.NetworkRequest2;
import reactive.Single;

/** Runs a network request; the Single gives its response or fails with the request's error. */
public interface RequestExecutor {
    Single execute(NetworkRequest2 request);
}
