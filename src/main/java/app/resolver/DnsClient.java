package app.resolver;

import java.util.Set;

import app.dns.DnsQuestion;
import app.dns.DnsRecordType;
import reactive.Single;

/**
 * One configured DNS client: the record types it can query, whether it can send from a chosen source
 * address, and the query itself, whose answer comes as a single.
 */
public abstract class DnsClient {
    public final Set<DnsRecordType> supportedTypes;
    public final boolean supportsSource;

    protected DnsClient(Set<DnsRecordType> supportedTypes, boolean supportsSource) {
        this.supportedTypes = supportedTypes;
        this.supportsSource = supportsSource;
    }

    public abstract Single query(DnsQuestion question);
}
