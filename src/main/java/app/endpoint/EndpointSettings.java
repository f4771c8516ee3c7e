package app.endpoint;

import dns.DnsResolver;

/**
 * How the server endpoints are found: the hosts and their IP versions handed out in turn, the hosts
 * for HTTPS records, and whether the plain host stands for HTTPS when no HTTPS host is set. A null
 * rotation means none is configured. The resolver looks the hosts up.
 */
public final class EndpointSettings {
    public DnsResolver.Rotation hosts;
    public DnsResolver.Rotation ipVersions;
    public DnsResolver.Rotation httpsHosts;
    public boolean useHostForHttps;
    /** Resolves the hosts' records; its clients are tried in turn. */
    public DnsResolver dnsResolver;
}
