package app.dns;

import java.util.List;

/**
 * A DNS policy of the network config: the subnets it applies to (may be empty) and the DNS sources
 * to ask, inline ones first, then those named by pointers.
 */
public final class DnsPolicy {
    public List<Object> subnets;
    public List<Object> sources;
}
