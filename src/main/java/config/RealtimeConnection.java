package config;

import java.net.HttpURLConnection;

/** The realtime config connection of one namespace: where it connects and how a connection is set up. */
public abstract class RealtimeConnection {
    public final String namespace;

    protected RealtimeConnection(String namespace) {
        this.namespace = namespace;
    }

    /** The address of the realtime endpoint for the namespace. */
    public abstract String buildUrl(String namespace);

    /** Sets the connection's headers for this installation and its auth token. */
    public abstract void configure(HttpURLConnection connection, String installationId, String authToken);
}
