package app.dns;

/**
 * The kinds of DNS record the app asks for: IPv4 and IPv6 addresses and HTTPS service records.
 */
public enum DnsRecordType {
    A,
    AAAA,
    HTTPS
}
