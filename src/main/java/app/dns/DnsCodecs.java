package app.dns;

import dns.DnsResponseParser;

/** The DNS message readers the resolvers share: DEFAULT reads the answers of a DNS-over-HTTPS or UDP reply. */
public final class DnsCodecs {
    public static final DnsResponseParser DEFAULT = new DnsResponseParser();

    private DnsCodecs() {
    }
}
