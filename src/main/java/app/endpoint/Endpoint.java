package app.endpoint;

import app.entropy.EntropyConfig;
import java.net.URI;
import network.NetworkRequest2;

/**
 * One address of the taxi server that the app may connect to, made from a server URL of the
 * settings. The connection reads the host from server.address, its sampling and ping settings
 * from entropyConfig (null for none), and logs and traces it by name, key and id, which default
 * to the URL.
 */
public final class Endpoint {
    public final NetworkRequest2 networkRequest;
    public final String url;
    public final String id;
    public final EntropyConfig entropyConfig;
    /** A flag of the server settings; the endpoints made from plain URLs have it false. */
    public final boolean flag;
    public final String key;
    public final Server server;

    public Endpoint(NetworkRequest2 networkRequest, String id, EntropyConfig entropyConfig, boolean flag, String key) {
        this.networkRequest = networkRequest;
        this.url = String.valueOf(networkRequest);
        this.id = id != null ? id : url;
        this.entropyConfig = entropyConfig;
        this.flag = flag;
        this.key = key != null ? key : url;
        this.server = new Server(new Address(hostOf(url)));
    }

    /** The name used in the connection logs. */
    public String name() {
        return id;
    }

    /** The URL, as written to the settings. */
    public String value() {
        return url;
    }

    private static String hostOf(String url) {
        try {
            String host = URI.create(url).getHost();
            return host != null ? host : url;
        } catch (IllegalArgumentException e) {
            return url;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Endpoint && ((Endpoint) o).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }

    /** The server an endpoint points at. */
    public static final class Server {
        public final Address address;

        public Server(Address address) {
            this.address = address;
        }
    }

    /** The network address of a server. */
    public static final class Address {
        public final String host;

        public Address(String host) {
            this.host = host;
        }
    }
}
