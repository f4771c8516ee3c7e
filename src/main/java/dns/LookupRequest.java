package dns;

import net.AddressFamily;

/**
 * One DNS lookup: the host whose addresses are wanted (A records for IPV4, else AAAA), the host
 * whose HTTPS record is wanted, either may be null, and the resolver that asks.
 */
public final class LookupRequest {
    /** The DNS client, its transport and the query options a lookup uses. */
    public static final class Resolver {
        public final Object client;
        public final Object transport;
        public final Object options;

        public Resolver(Object client, Object transport, Object options) {
            this.client = client;
            this.transport = transport;
            this.options = options;
        }
    }

    public final String host;
    public final String httpsHost;
    public final AddressFamily addressFamily;
    public final Resolver resolver;

    public LookupRequest(String host, String httpsHost, AddressFamily addressFamily, Resolver resolver) {
        this.host = host;
        this.httpsHost = httpsHost;
        this.addressFamily = addressFamily;
        this.resolver = resolver;
    }
}
