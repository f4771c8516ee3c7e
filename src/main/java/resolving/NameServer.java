package resolving;

import reactive.Single;

/**
 * A DNS server the resolver can ask (over UDP, TLS or HTTPS). It is also part of the resolver's
 * cache key, so implementations compare equal when they reach the same server the same way.
 */
public interface NameServer {
    /** Sends the query; the answer's records come as one list. */
    Single query(DnsQuery query);
}
