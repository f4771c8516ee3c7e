package remote;

import android.content.Context;

/**
 * Sends the tag-manager service's events on: keeps the context, the listener that hears about them
 * and the HTTP client they go out through.
 */
public final class ServiceDispatcher {
    public final Context context;
    public final Object listener;
    public final Object httpClient;

    public ServiceDispatcher(Context context, Object listener, Object httpClient) {
        this.context = context;
        this.listener = listener;
        this.httpClient = httpClient;
    }
}
