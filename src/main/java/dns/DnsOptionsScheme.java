package dns;

/** How the host name of a network request is resolved (DNS servers, DNS over HTTPS), when a scheme sets it. */
public class DnsOptionsScheme {
}
