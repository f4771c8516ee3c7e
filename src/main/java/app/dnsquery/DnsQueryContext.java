package app.dnsquery;

/**
 * Where and how a DNS query is sent: the endpoint (a request executor for DNS over HTTPS, or the
 * name server's host address for UDP) and its settings (the request template for HTTPS, or the
 * timeout in milliseconds for UDP, null for the default).
 */
public final class DnsQueryContext {
    public final Object endpoint;
    public final Object settings;

    public DnsQueryContext(Object endpoint, Object settings) {
        this.endpoint = endpoint;
        this.settings = settings;
    }
}
